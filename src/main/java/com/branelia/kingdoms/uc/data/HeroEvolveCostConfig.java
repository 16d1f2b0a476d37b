/*
 * Reads hero_evolve_cost.csv into HeroEvolveCostData rows, keyed from a packed starting grade and
 * step to a packed target grade and step, and looks up the costs for a starting pair.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroEvolveCostData;
import com.branelia.kingdoms.uc.util.TextUtil2;
import java.util.List;

public final class HeroEvolveCostConfig extends LoadOnceDataTable {
    @Override
    public final Object parseRow(String content) {
        HeroEvolveCostData heroEvolveCostData = new HeroEvolveCostData();
        StringBuilder sb = new StringBuilder(content);
        heroEvolveCostData.setFromGrade(TextUtil2.readInt(sb));
        heroEvolveCostData.setFromStep(TextUtil2.readInt(sb));
        heroEvolveCostData.setToGrade(TextUtil2.readInt(sb));
        heroEvolveCostData.setToStep(TextUtil2.readInt(sb));
        heroEvolveCostData.setCost(TextUtil2.readInt(sb));
        return heroEvolveCostData;
    }

    @Override
    public final long keyFrom(Object item) {
        HeroEvolveCostData heroEvolveCostData = (HeroEvolveCostData) item;
        // Grade is passed before step here, as in keyTo and getEvolveCost; all three must keep
        // this order or lookups miss.
        return packKey(heroEvolveCostData.getFromGrade(), heroEvolveCostData.getFromStep());
    }

    @Override
    public final long keyTo(Object item) {
        HeroEvolveCostData heroEvolveCostData = (HeroEvolveCostData) item;
        return packKey(heroEvolveCostData.getToGrade(), heroEvolveCostData.getToStep());
    }

    @Override
    public final String fileName() {
        return "hero_evolve_cost.csv";
    }

    public final List getEvolveCost(int fromGrade, int fromStep) {
        // Packs the arguments exactly as keyFrom does, so listByKey finds the rows whose starting
        // grade and step match.
        return listByKey(packKey(fromGrade, fromStep));
    }
}
