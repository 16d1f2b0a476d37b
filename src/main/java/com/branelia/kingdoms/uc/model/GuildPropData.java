package com.branelia.kingdoms.uc.model;

/**
 * A row of guild_prop.csv: a guild level band up to its max level, with the member cap and the
 * experience to the next level.
 */
public final class GuildPropData {
	private int	id, subId, maxLevel, maxMembers, maxExp;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSubId(int subId) {
		this.subId = subId;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	public int getMaxMembers() {
		return maxMembers;
	}

	public void setMaxMembers(int maxMembers) {
		this.maxMembers = maxMembers;
	}

	public int getMaxExp() {
		return maxExp;
	}

	public void setMaxExp(int maxExp) {
		this.maxExp = maxExp;
	}
}
