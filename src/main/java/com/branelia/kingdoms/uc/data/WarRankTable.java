package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.WarRankRow;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class WarRankTable extends CsvCache {

	@Override
	public final Object keyOf(Object row) {
		return ((WarRankRow)row).getId();
	}

	@Override
	public final Object parseRow(String line) {
		WarRankRow row = new WarRankRow();
		StringBuilder builder = new StringBuilder(line);
        // Columns are read in fixed order. Integer.valueOf throws NumberFormatException on any
        // non-numeric field.
        row.setId(Integer.valueOf(TextUtil2.nextField(builder)).intValue());
        row.setLevel(Integer.valueOf(TextUtil2.nextField(builder)).intValue());
        row.setName(TextUtil2.nextField(builder));
        row.setMinRank(Integer.valueOf(TextUtil2.nextField(builder)).intValue());
        row.setMaxRank(Integer.valueOf(TextUtil2.nextField(builder)).intValue());
        row.setIcon(TextUtil2.nextField(builder));
        row.setDesc(TextUtil2.nextField(builder));
        row.setReward(TextUtil2.nextField(builder));
        row.setTitle(TextUtil2.nextField(builder));
        // 跳过两个未使用的列
        TextUtil2.nextField(builder);
        TextUtil2.nextField(builder);
        // The required VIP level is the 12th column.
        row.setRequiredVip(Integer.valueOf(TextUtil2.nextField(builder)).intValue());
		return row;
	}

	@Override
	public final String getFileName() {
		return "prop_warrank.csv";
	}
}
