package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * holy_fief.csv row: a holy fief (kind 1 holy city, 3 grouped fief), its region, group and sort
 * order. It stands in for the scale of the fief it names, with the base scale's id.
 */
public final class HolyFief extends ManorScale {
	private String	name;
	private int		kind, region, group, sortOrder, scaleId;

	/**
	 * Columns: id, name, kind, region, group, sortOrder.
	 */
	public static HolyFief parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		HolyFief ret = new HolyFief();
		ret.id = TextUtil2.readInt(sb);
		ret.name = TextUtil2.readString(sb);
		ret.kind = TextUtil2.readInt(sb);
		ret.region = TextUtil2.readInt(sb);
		ret.group = TextUtil2.readInt(sb);
		ret.sortOrder = TextUtil2.readInt(sb);
		return ret;
	}

	public String getName() {
		return name;
	}

	public int getKind() {
		return kind;
	}

	public int getRegion() {
		return region;
	}

	public int getGroup() {
		return group;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setScaleId(int scaleId) {
		this.scaleId = scaleId;
	}
}
