package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.BuildingData;
import com.branelia.kingdoms.uc.util.TextUtil2;

/** The buildings whose bonuses the bonus page lists (building_bonus.csv: id, hidden 0/1, type, army type). */
public final class BuildingBonusTable extends ModelTable {
    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        TextUtil2.readInt(sb);
        return new BuildingData(TextUtil2.readInt(sb) != 0, TextUtil2.readInt(sb), TextUtil2.readInt(sb));
    }

    @Override
    public String fileName() {
        return "building_bonus.csv";
    }
}
