/*
 * Gives the exp tied to a level within a group, plus a cost. Group, level and exp can be read
 * back, while cost is only set.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of hero_levelup_exp.csv.
 */
public final class HeroLevelupExp {
	private int cost;
	private int group;
	private int level;
	private int exp;

	public int getGroup() {
		return group;
	}

	public int getLevel() {
		return level;
	}

	public int getExp() {
		return exp;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}
}
