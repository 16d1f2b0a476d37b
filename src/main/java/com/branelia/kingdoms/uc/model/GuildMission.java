package com.branelia.kingdoms.uc.model;

/**
 * A row of guild_quest_donate.csv: one donation step of a guild quest (by id and level), what it
 * takes, what it rewards and its icon.
 */
public final class GuildMission {
	private int		id, level, targetCount, iconId, rewardId, donateAmount, duration;
	private String	name, description;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getTargetCount() {
		return targetCount;
	}

	public void setTargetCount(int targetCount) {
		this.targetCount = targetCount;
	}

	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public boolean hasIcon() {
		return iconId > 0;
	}

	/**
	 * Drops an icon that cannot be shown, so the row falls back to the plain one.
	 */
	public void resetIcon() {
		iconId = 0;
	}

	public int getRewardId() {
		return rewardId;
	}

	public void setRewardId(int rewardId) {
		this.rewardId = rewardId;
	}

	public int getDonateAmount() {
		return donateAmount;
	}

	public void setDonateAmount(int donateAmount) {
		this.donateAmount = donateAmount;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
