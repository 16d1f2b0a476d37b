/*
 * Holds a category id with its group, region and cost, where cost is a long. Only id can be read
 * back; the other three fields are set-only.
 */
package com.branelia.kingdoms.uc.model;

/**
 * holy_category.csv row.
 */
public final class HolyCategory {
	private int	id;
	private long	cost;
	private int	group;
	private int	region;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCost(long cost) {
		this.cost = cost;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setRegion(int region) {
		this.region = region;
	}
}
