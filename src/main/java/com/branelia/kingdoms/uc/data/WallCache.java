package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.WallInfo;
import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * The experience a hero needs at each level (hero_wall.csv: prop id, grade, level, max exp),
 * looked up by all three.
 */
public final class WallCache extends CsvCache {
    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        return new WallInfo(TextUtil2.readInt(sb), TextUtil2.readInt(sb), TextUtil2.readInt(sb),
                TextUtil2.readInt(sb));
    }

    @Override
    public Object keyOf(Object row) {
        WallInfo w = (WallInfo) row;
        return key(w.getPropId(), w.getGrade(), w.getLevel());
    }

    @Override
    public String fileName() {
        return "hero_wall.csv";
    }

    private static String key(int propId, int grade, int level) {
        return propId + "_" + grade + "_" + level;
    }

    /** The row of this prop, grade and level; null when the table has none. */
    public WallInfo find(int propId, int grade, int level) {
        return entries == null ? null : (WallInfo) entries.get(key(propId, grade, level));
    }
}
