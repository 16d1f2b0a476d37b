/*
 * Mutable option row: type, minimum level, required flag, count, value, maximum, bonus, name and
 * description, stored without checks.
 */
package com.branelia.kingdoms.uc.model;

public final class ItemOption {
	private int	 type, minLevel, required, count, value, max, bonus;
	private String description, name;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * ItemRequirement.meetsRequirement matches minLevel against a requirement entry id and checks
	 * value against that entry's count. GuildDonateLog shows name and max.
	 */
	public int getMinLevel() {
		return minLevel;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setMinLevel(int minLevel) {
		this.minLevel = minLevel;
	}

	public int getCount() {
		return count;
	}

	public void setRequired(int required) {
		this.required = required;
	}

	public int getValue() {
		return value;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getMax() {
		return max;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getBonus() {
		return bonus;
	}

	public void setMax(int max) {
		this.max = max;
	}

	public String getName() {
		return name;
	}

	public void setBonus(int bonus) {
		this.bonus = bonus;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Only exactly 1 counts as required; any other number, including 2, reads false.
	 */
	public boolean isRequired() {
		return required == 1;
	}
}
