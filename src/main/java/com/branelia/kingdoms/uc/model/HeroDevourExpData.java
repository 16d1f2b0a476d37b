/*
 * Pairs a hero level with an exp amount; only the level can be read back, while exp is set-only.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of hero_devour_exp.csv.
 */
public final class HeroDevourExpData {
	private int exp;
	private int level;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setExp(int exp) {
		this.exp = exp;
	}
}
