package com.branelia.kingdoms.uc.data;

/** The fight cache (fight.csv), loaded with the other tables. */
public final class FightCache extends RowTable {
    @Override
    public String fileName() {
        return "fight.csv";
    }
}
