/*
 * Loads building_buy_cost.csv once, turning each row into a BuildingBuyCostInfo.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.BuildingBuyCostInfo;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class BuildingBuyCostTable extends LoadOnceDataTable {
    @Override
    public final Object parseRow(String row) {
        BuildingBuyCostInfo info = new BuildingBuyCostInfo();
        // All four fields are read in turn from one builder, so the reads must follow the file's
        // column order: id, cost items as text, cost, buy count.
        StringBuilder sb = new StringBuilder(row);
        info.setId(TextUtil2.readInt(sb));
        info.setCostItems(TextUtil2.readString(sb));
        info.setCost(TextUtil2.readInt(sb));
        info.setBuyCount(TextUtil2.readInt(sb));
        return info;
    }
    @Override
    public final String fileName() {
        return "building_buy_cost.csv";
    }
    @Override
    public final long keyFrom(Object o) {
        return ((BuildingBuyCostInfo) o).getId();
    }
	@Override
	public final long keyTo(Object obj) {
		return ((BuildingBuyCostInfo) obj).getBuyCount();
	}
}
