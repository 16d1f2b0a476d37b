/*
 * Parses one line of the VIP table into a row of seven integer columns. The fields are set only by
 * parse, and each one is read back through a getter.
 */
package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * user_vip.csv row: a VIP level, the points it takes and what it allows.
 */
public final class VipRow {
	private int	level;
	private int	order;
	private int	points;
	private int	limit;
	private int	troopLimit;
	private int	vipTroopLimit;
	private int	count;

	public int getLevel() {
		return level;
	}

	public int getOrder() {
		return order;
	}

	public int getPoints() {
		return points;
	}

	public int getLimit() {
		return limit;
	}

	public int getTroopLimit() {
		return troopLimit;
	}

	public int getVipTroopLimit() {
		return vipTroopLimit;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Columns: level, order, points, limit, troopLimit, vipTroopLimit, count.
	 */
	public static VipRow parse(String line) {
		// The seven reads share this one builder and follow the documented column order, so moving
		// a line would put a value into the wrong field.
		StringBuilder sb = new StringBuilder(line);
		VipRow ret = new VipRow();
		ret.level = TextUtil2.readInt(sb);
		ret.order = TextUtil2.readInt(sb);
		ret.points = TextUtil2.readInt(sb);
		ret.limit = TextUtil2.readInt(sb);
		ret.troopLimit = TextUtil2.readInt(sb);
		ret.vipTroopLimit = TextUtil2.readInt(sb);
		ret.count = TextUtil2.readInt(sb);
		return ret;
	}
}
