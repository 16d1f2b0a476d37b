package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * manor_scale.csv row: a fief scale and the inclusive level range it covers.
 */
public class ManorScale {
	protected int	id, minLevel, maxLevel;

	/**
	 * Columns: id, minLevel, maxLevel.
	 */
	public static ManorScale parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ManorScale ret = new ManorScale();
		ret.id = TextUtil2.readInt(sb);
		ret.minLevel = TextUtil2.readInt(sb);
		ret.maxLevel = TextUtil2.readInt(sb);
		return ret;
	}

	public int getId() {
		return id;
	}

	public int getMinLevel() {
		return minLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}
}
