/*
 * Holds one levelup_desc.csv row as a mutable bean: setters fill every column, and only the id and
 * the level have getters.
 */
package com.branelia.kingdoms.uc.model;

/**
 * levelup_desc.csv row.
 */
public final class LevelupDesc {
	private int	id;
	private int	level;
	private int	groupId;
	/**
	 * The last three columns are longs, so values beyond the int range fit.
	 */
	private long	exp;
	private long	gold;
	private long	food;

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

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setExp(long exp) {
		this.exp = exp;
	}

	public void setGold(long gold) {
		this.gold = gold;
	}

	public void setFood(long food) {
		this.food = food;
	}
}
