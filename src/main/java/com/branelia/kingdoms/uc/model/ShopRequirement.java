package com.branelia.kingdoms.uc.model;

/**
 * The guild level and prestige a guild shop slot needs.
 */
public final class ShopRequirement {
	private int	level;
	private int	prestige;

	public int getLevel() {
		return level;
	}

	public int getPrestige() {
		return prestige;
	}

	public ShopRequirement(int level, int prestige) {
		this.level = level;
		this.prestige = prestige;
	}
}
