/*
 * Holds one upgrade step for a rune slot: its tier, level and stage, with a cost. Id, level and
 * stage have getters, while tier and cost are only set.
 */
package com.branelia.kingdoms.uc.model;

/**
 * hero_rune_slot_upgrade.csv row.
 */
public final class HeroRuneSlotUpgrade {
	private int	id;
	private int	tier;
	private int	level;
	private int	stage;
	private int	cost;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setTier(int tier) {
		this.tier = tier;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}
}
