package com.branelia.kingdoms.uc.model;


public final class BuildingData {
	private boolean hidden;
	private int type;
	private int armyType;

	public BuildingData(boolean hidden, int type, int armyType) {
		this.hidden = hidden;
		this.type = type;
		this.armyType = armyType;
	}

	public boolean isHidden() {
		return hidden;
	}

	public int getType() {
		return type;
	}

	public int getArmyType() {
		return armyType;
	}

}
