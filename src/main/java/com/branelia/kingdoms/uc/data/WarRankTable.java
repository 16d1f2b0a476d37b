/*
 * Parses war rank rows keyed by id from a CSV whose columns sit at fixed positions.
 */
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
        // Numeric columns go through Integer.valueOf, so a non-numeric value throws
        // NumberFormatException and fails that line.
        row.setId(Integer.valueOf(TextUtil2.readString(builder)).intValue());
        row.setLevel(Integer.valueOf(TextUtil2.readString(builder)).intValue());
        row.setName(TextUtil2.readString(builder));
        row.setMinRank(Integer.valueOf(TextUtil2.readString(builder)).intValue());
        row.setMaxRank(Integer.valueOf(TextUtil2.readString(builder)).intValue());
        row.setIcon(TextUtil2.readString(builder));
        row.setDesc(TextUtil2.readString(builder));
        row.setReward(TextUtil2.readString(builder));
        row.setTitle(TextUtil2.readString(builder));
        // 跳过两个未使用的列
        TextUtil2.readString(builder);
        TextUtil2.readString(builder);
        // requiredVip is the twelfth column; dropping either skip read above would shift it onto
        // the wrong one.
        row.setRequiredVip(Integer.valueOf(TextUtil2.readString(builder)).intValue());
		return row;
	}

	@Override
	public final String fileName() {
		return "prop_warrank.csv";
	}
}
