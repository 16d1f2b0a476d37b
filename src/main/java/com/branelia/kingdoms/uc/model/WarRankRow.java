/*
 * Holds one row of the war-rank prop table: an id, level, name, rank range, icon, description,
 * reward, title and required VIP level, all filled through setters.
 */
package com.branelia.kingdoms.uc.model;

/**
 * prop_warrank.csv row.
 */
public final class WarRankRow {
	private int	id;
	private int	level;
	private String	name;
	/**
	 * minRank and maxRank are kept as two separate columns, the bounds of the rank range this row
	 * covers.
	 */
	private int	minRank;
	private int	maxRank;
	private String	icon;
	private String	desc;
	private String	reward;
	private String	title;
	private int	requiredVip;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setMinRank(int minRank) {
		this.minRank = minRank;
	}

	public void setMaxRank(int maxRank) {
		this.maxRank = maxRank;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setReward(String reward) {
		this.reward = reward;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setRequiredVip(int requiredVip) {
		this.requiredVip = requiredVip;
	}
}
