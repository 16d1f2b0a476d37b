/*
 * Holds one hero_refresh.csv row as a mutable bean filled through setters; the id, level and cost
 * can be read back, while the name, count and refresh cost are only set.
 */
package com.branelia.kingdoms.uc.model;

/**
 * hero_refresh.csv row: one way of recruiting heroes and what it costs.
 */
public final class RecruitOption {
	private int	id;
	/**
	 * The name stays null until setName runs.
	 */
	private String	name;
	private int	level;
	private int	count;
	private int	cost;
	private int	refreshCost;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setRefreshCost(int refreshCost) {
		this.refreshCost = refreshCost;
	}
}
