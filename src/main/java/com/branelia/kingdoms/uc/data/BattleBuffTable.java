package com.branelia.kingdoms.uc.data;

/** The battle buff table (battle_buff.csv), loaded with the other tables. */
public final class BattleBuffTable extends RowTable {
    @Override
    public String fileName() {
        return "battle_buff.csv";
    }
}
