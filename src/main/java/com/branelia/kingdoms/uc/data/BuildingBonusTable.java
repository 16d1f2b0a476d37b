package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.BuildingData;

/** The buildings whose bonuses the bonus page lists (building_bonus.csv: BuildingData rows). */
public final class BuildingBonusTable extends ModelTable {
    @Override
    public Object parseRow(String row) {
        return BuildingData.parse(row);
    }

    @Override
    public String fileName() {
        return "building_bonus.csv";
    }
}
