package com.branelia.kingdoms.uc.model;


public final class GuildUnitItem {
	private int propId;
	private int consumedCredit;
	private int requiredCredit;
	private int unitId;
	private int requiredLevel;
	private int progress;
	private int creditCost;
	private int id;

	public int getPropId() {
		return propId;
	}

	public int getConsumedCredit() {
		return consumedCredit;
	}

	public int getRequiredCredit() {
		return requiredCredit;
	}

	public int getUnitId() {
		return unitId;
	}

	public int getRequiredLevel() {
		return requiredLevel;
	}

	public int getProgress() {
		return progress;
	}

	public int getCreditCost() {
		return creditCost;
	}

	public int getId() {
		return id;
	}

	public void setConsumedCredit(int consumedCredit) {
		this.consumedCredit = consumedCredit;
	}
}
