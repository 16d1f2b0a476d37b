package com.branelia.kingdoms.uc.data;

/** The hero skill table (hero_skill.csv), loaded with the other tables. */
public final class HeroSkillTable extends RowTable {
    @Override
    public String fileName() {
        return "hero_skill.csv";
    }
}
