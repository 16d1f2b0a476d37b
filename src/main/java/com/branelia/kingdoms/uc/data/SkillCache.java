package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.Skill;

/** The hero skills (skill.csv: id, name, level, quality, icon, upgrade rate), by id. */
public final class SkillCache extends ModelTable {
    @Override
    public Object parseRow(String row) {
        return Skill.parse(row);
    }

    @Override
    public String fileName() {
        return "skill.csv";
    }

    /** The same skill one level up, or null when it has none. */
    public Skill getNextSkill(Skill skill) {
        for (Object o : rows) {
            Skill s = (Skill) o;
            if (s.getLevel() == skill.getLevel() + 1 && s.getName().equals(skill.getName()))
                return s;
        }
        return null;
    }
}
