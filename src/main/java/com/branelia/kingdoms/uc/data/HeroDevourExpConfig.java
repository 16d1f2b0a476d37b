/*
 * Caches hero_devour_exp.csv as HeroDevourExpData, one experience value per level, keyed by that
 * level.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroDevourExpData;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class HeroDevourExpConfig extends CsvCache {
    @Override
    public final Object parseRow(String content) {
        HeroDevourExpData heroDevourData = new HeroDevourExpData();
        StringBuilder sb = new StringBuilder(content);
        // The first column is the level and the second is its experience, both read as integers.
        heroDevourData.setLevel(TextUtil2.readInt(sb));
        heroDevourData.setExp(TextUtil2.readInt(sb));
        return heroDevourData;
    }

    @Override
    public final Object keyOf(Object item) {
        return ((HeroDevourExpData) item).getLevel();
    }

    @Override
    public final String fileName() {
        return "hero_devour_exp.csv";
    }
}
