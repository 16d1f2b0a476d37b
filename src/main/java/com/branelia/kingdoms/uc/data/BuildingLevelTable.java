/*
 * Turns each building_level.csv row into a BuildingLevel through BuildingLevel.parse, and gives
 * CsvCache that row's level id as its key.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.BuildingLevel;

/**
 * The army building levels (building_level.csv), keyed by level id.
 */
public final class BuildingLevelTable extends CsvCache {
    @Override
    public Object parseRow(String row) {
        return BuildingLevel.parse(row);
    }

    @Override
    public Object keyOf(Object row) {
        // The key is the parsed row's own id, so lookups use level ids.
        return ((BuildingLevel) row).getId();
    }

    @Override
    public String fileName() {
        return "building_level.csv";
    }
}
