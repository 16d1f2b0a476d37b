package com.branelia.kingdoms.uc.model;

/**
 * hero_rune_bg_type.csv row: the inclusive min-max range a rune background covers, and its name.
 */
public final class HeroRuneBgType {
	private int	min;
	private int	max;
	private String	name;

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setName(String name) {
		this.name = name;
	}
}
