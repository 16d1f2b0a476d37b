package com.branelia.kingdoms.uc.data;

/** The battle skill table (battle_skill.csv), loaded with the other tables. */
public final class BattleSkillTable extends RowTable {
    @Override
    public String fileName() {
        return "battle_skill.csv";
    }
}
