package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * hero_type.csv row: a hero type, its level, whether it is listed, its name and whether its heroes
 * can pass on their growth.
 */
public final class HeroType {
	private int	id;
	private int	level;
	private boolean	enabled;
	private String	name;
	private boolean	inherit;

	public int getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getName() {
		return name;
	}

	/**
	 * Columns: id, level, enabled, name, inherit.
	 */
	public static HeroType parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		HeroType ret = new HeroType();
		ret.id = TextUtil2.readInt(sb);
		ret.level = TextUtil2.readInt(sb);
		ret.enabled = TextUtil2.readInt(sb) == 1;
		ret.name = TextUtil2.readString(sb);
		ret.inherit = TextUtil2.readInt(sb) == 1;
		return ret;
	}

	public boolean canInherit() {
		return inherit;
	}
}
