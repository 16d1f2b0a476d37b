/*
 * Holds one reward row filled through one setter per column; the id is the only value with a
 * getter, and nothing here checks or limits the stored numbers.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of first_recharge_reward.csv.
 */
public final class FirstRechargeReward {
	private int rate;
	private int count;
	private int gold;
	private String icon;
	private String name;
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setName(String name) {
		this.name = name;
	}
}
