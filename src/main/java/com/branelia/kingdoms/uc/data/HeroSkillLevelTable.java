package com.branelia.kingdoms.uc.data;

/** The hero skill level table (hero_skill_level.csv), loaded with the other tables. */
public final class HeroSkillLevelTable extends RowTable {
    @Override
    public String fileName() {
        return "hero_skill_level.csv";
    }
}
