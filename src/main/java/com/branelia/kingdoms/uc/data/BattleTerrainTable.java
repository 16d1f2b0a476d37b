package com.branelia.kingdoms.uc.data;

/** The battle terrain table (battle_terrain.csv), loaded with the other tables. */
public final class BattleTerrainTable extends RowTable {
    @Override
    public String fileName() {
        return "battle_terrain.csv";
    }
}
