/*
 * Holds one fief table row filled column by column through its setters; only name, level, id and
 * type have getters, so the other values cannot be read back through this class.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of prop_fief.csv.
 */
public final class FiefProp {
	/**
	 * The only long column, so a time value needs no narrowing when it is set.
	 */
	private long updateTime;
	private String name;
	private int rank;
	private String icon;
	private int output;
	private int troops;
	/**
	 * Price and stock are stored as given; nothing here checks them against zero or negative
	 * values.
	 */
	private int price;
	private int stock;
	private int level;
	private int id;
	private int type;

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setOutput(int output) {
		this.output = output;
	}

	public void setTroops(int troops) {
		this.troops = troops;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
