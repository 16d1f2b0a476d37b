/*
 * Holds one building requirement row: the id of the building it applies to and a condition given
 * as a type, an id and a value. All fields start at 0 until their setters are called.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of building_requirement.csv.
 */
public final class BuildingRequirement {

	private int condType;
	private int condId;
	private int condValue;
	private int buildingId;

	public int getCondType() {
		return condType;
	}

	public int getCondId() {
		return condId;
	}

	public int getCondValue() {
		return condValue;
	}

	public int getBuildingId() {
		return buildingId;
	}

	public void setBuildingId(int buildingId) {
		this.buildingId = buildingId;
	}

	public void setCondType(int condType) {
		this.condType = condType;
	}

	public void setCondId(int condId) {
		this.condId = condId;
	}

	public void setCondValue(int condValue) {
		this.condValue = condValue;
	}
}
