/*
 * Holds one building effect row: the id of the building it belongs to, an effect type and a value,
 * each set through a setter and read back through a getter.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of building_effect.csv.
 */
public final class BuildingEffectInfo {

	private int effectType;
	private int value;
	private int buildingId;

	public int getEffectType() {
		return effectType;
	}

	public int getValue() {
		return value;
	}

	public int getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(int buildingId) {
		this.buildingId = buildingId;
	}

	public void setEffectType(int effectType) {
		this.effectType = effectType;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
