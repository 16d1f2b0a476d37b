package com.branelia.kingdoms.uc.data;

/**
 * The cost of each further fief (kingdom.csv: fief number, cost).
 */
public final class KingdomCache extends RowTable {
    @Override
    public String fileName() {
        return "kingdom.csv";
    }

    /** The cost of the player's next fief; 0 past the last row. */
    public int getCost() {
        int owned = GameState.fiefList2 == null ? 0 : GameState.fiefList2.getFiefIds().size();
        return intColumn(owned + 1, 1);
    }
}
