package com.branelia.kingdoms.uc.model;

/**
 * hero_skill_upgrade.csv row: one material a skill level takes. The cost column names the item.
 */
public final class MaterialEntry {
	private int	id;
	private int	level;
	private int	cost;
	private int	count;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getItemId() {
		return cost;
	}
}
