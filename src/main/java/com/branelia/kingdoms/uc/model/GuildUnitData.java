package com.branelia.kingdoms.uc.model;


/**
 * A row of guild_unit.csv.
 */
public final class GuildUnitData {
	private int unitId;
	private int trainTime;
	private int level;

	/** The contribution the unit needs to join at this level: the row's third value, read by GuildUnitConfig as trainTime. */
	public int getThreshold() {
		return trainTime;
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
