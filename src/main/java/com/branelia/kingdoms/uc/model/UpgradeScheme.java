package com.branelia.kingdoms.uc.model;

/**
 * A way of upgrading a stone (type 1 merit, 2 paid) for levels minLevel to maxLevel, and its cost.
 */
public final class UpgradeScheme {
	private int	type;
	private int	minLevel;
	private int	maxLevel;
	private int	cost;

	public int getType() {
		return type;
	}

	public int getMinLevel() {
		return minLevel;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public int getCost() {
		return cost;
	}

	public UpgradeScheme(int type, int minLevel, int maxLevel, int cost) {
		this.type = type;
		this.minLevel = minLevel;
		this.maxLevel = maxLevel;
		this.cost = cost;
	}
}
