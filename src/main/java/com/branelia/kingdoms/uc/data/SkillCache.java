package com.branelia.kingdoms.uc.data;

/** The skill cache (skill.csv), loaded with the other tables. */
public final class SkillCache extends RowTable {
    @Override
    public String fileName() {
        return "skill.csv";
    }
}
