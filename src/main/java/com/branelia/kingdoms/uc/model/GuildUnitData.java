package com.branelia.kingdoms.uc.model;


/**
 * A row of guild_unit.csv.
 */
public final class GuildUnitData {
	private int unitId;
	private int trainTime;
	private int threshold;
	private int level;

	public int getThreshold() {
		return threshold;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getUnitId() {
		return unitId;
	}

	public void setUnitId(int unitId) {
		this.unitId = unitId;
	}

	public void setTrainTime(int trainTime) {
		this.trainTime = trainTime;
	}
}
