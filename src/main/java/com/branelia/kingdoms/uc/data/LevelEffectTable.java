package com.branelia.kingdoms.uc.data;

/**
 * The effect value of each building level (level_effect.csv: level id, effect).
 */
public final class LevelEffectTable extends RowTable {
    @Override
    public String fileName() {
        return "level_effect.csv";
    }

    /** 0 for a level without a row. */
    public int getEffect(int levelId) {
        return intColumn(levelId, 1);
    }
}
