/*
 * Turns one buff_style.csv row into a read-only value. The static parse method reads each column
 * in turn from a single buffer and fills a new instance, and the getters expose the resulting
 * fields.
 */
package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * A row of buff_style.csv.
 */
public final class BuffStyleInfo {
	private int type;
	private String icon;
	private String desc;
	private String name;
	private int value;
	private int subType;
	private int id;

	public int getType() {
		return type;
	}

	public String getIcon() {
		return icon;
	}

	public String getDesc() {
		return desc;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	public int getSubType() {
		return subType;
	}

	/**
	 * One row of buff_style.csv; columns: id, type, icon, desc, name, value, subType.
	 */
	public static BuffStyleInfo parse(String row) {
		BuffStyleInfo ret = new BuffStyleInfo();
		// Every read gets this same builder, so the seven reads must stay in column order;
		// reordering them would put values into the wrong fields.
		StringBuilder sb = new StringBuilder(row);
		ret.id = TextUtil2.readInt(sb);
		ret.type = TextUtil2.readInt(sb);
		ret.icon = TextUtil2.readString(sb);
		ret.desc = TextUtil2.readString(sb);
		ret.name = TextUtil2.readString(sb);
		ret.value = TextUtil2.readInt(sb);
		ret.subType = TextUtil2.readInt(sb);
		return ret;
	}
	public int getId() {
		return id;
	}

}
