package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * A row of prop_hero.csv: one kind of hero.
 */
public final class HeroProp {
	private int		id, sortOrder, level, maxStamina;
	private boolean	visible;
	private String	name;

	/**
	 * Columns: id, name, sort order, visible (1 = shown), rebirth level, maximum stamina.
	 */
	public static HeroProp parse(String line) {
		HeroProp ret = new HeroProp();
		StringBuilder sb = new StringBuilder(line);
		ret.id = TextUtil2.readInt(sb);
		ret.name = TextUtil2.readString(sb);
		ret.sortOrder = TextUtil2.readInt(sb);
		ret.visible = TextUtil2.readInt(sb) == 1;
		ret.level = TextUtil2.readInt(sb);
		ret.maxStamina = TextUtil2.readInt(sb);
		return ret;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * The level at which a hero of this kind can be reborn; 0 for none.
	 */
	public int getLevel() {
		return level;
	}

	public int getMaxStamina() {
		return maxStamina;
	}
}
