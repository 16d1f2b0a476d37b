package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * A hero skill row: its level, quality, icon and the chance (percent) of upgrading it.
 */
public final class Skill {
	private int	id;
	private String	name;
	private int	level;
	private int	quality;
	private int	icon;
	private int	upgradeRate;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public int getQuality() {
		return quality;
	}

	public int getIcon() {
		return icon;
	}

	public int getUpgradeRate() {
		return upgradeRate;
	}

	/**
	 * Columns: id, name, level, quality, icon, upgradeRate.
	 */
	public static Skill parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		Skill ret = new Skill();
		ret.id = TextUtil2.readInt(sb);
		ret.name = TextUtil2.readString(sb);
		ret.level = TextUtil2.readInt(sb);
		ret.quality = TextUtil2.readInt(sb);
		ret.icon = TextUtil2.readInt(sb);
		ret.upgradeRate = TextUtil2.readInt(sb);
		return ret;
	}
}
