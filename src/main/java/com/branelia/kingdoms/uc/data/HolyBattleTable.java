package com.branelia.kingdoms.uc.data;

/** The holy battle table (holy_battle.csv), loaded with the other tables. */
public final class HolyBattleTable extends RowTable {
    @Override
    public String fileName() {
        return "holy_battle.csv";
    }
}
