package com.branelia.kingdoms.uc.data;

/** The battle effect table (battle_effect.csv), loaded with the other tables. */
public final class BattleEffectTable extends RowTable {
    @Override
    public String fileName() {
        return "battle_effect.csv";
    }
}
