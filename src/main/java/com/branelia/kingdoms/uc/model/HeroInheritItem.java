/*
 * Holds an inherit item's id, display name, icon and description, plus a count, a cost and a
 * level. Only id can be read back; the other six fields are only set.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of hero_inherit_item.csv.
 */
public final class HeroInheritItem {
	private int count;
	private int cost;
	private int level;
	private String icon;
	private String name;
	private String desc;
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
