package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.BuildingBuyCostInfo;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class BuildingBuyCostTable extends LoadOnceDataTable {
    @Override
    public final Object parseRow(String row) {
        BuildingBuyCostInfo info = new BuildingBuyCostInfo();
        StringBuilder sb = new StringBuilder(row);
        info.setId(TextUtil2.nextInt(sb));
        info.setCostItems(TextUtil2.nextText(sb));
        info.setCost(TextUtil2.nextInt(sb));
        info.setBuyCount(TextUtil2.nextInt(sb));
        return info;
    }
    @Override
    public final String fileName() {
        return "building_buy_cost.csv";
    }
    @Override
    public final long idOf(Object o) {
        return ((BuildingBuyCostInfo) o).getId();
    }
	/**
	 * Rows are keyed by id, with buy count as the secondary key.
	 */
	@Override
	public final long secondaryIdOf(Object obj) {
		return ((BuildingBuyCostInfo) obj).getBuyCount();
	}
}
