package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * prop_soul.csv row: the hero a soul item turns into.
 */
public final class SoulProp {
	private int	id;
	private int	soulType;
	private int	heroType;

	public int getId() {
		return id;
	}

	public int getSoulType() {
		return soulType;
	}

	public int getHeroType() {
		return heroType;
	}

	/**
	 * Columns: id, soulType, heroType.
	 */
	public static SoulProp parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		SoulProp ret = new SoulProp();
		ret.id = TextUtil2.readInt(sb);
		ret.soulType = TextUtil2.readInt(sb);
		ret.heroType = TextUtil2.readInt(sb);
		return ret;
	}
}
