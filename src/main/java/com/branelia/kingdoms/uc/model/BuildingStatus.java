/*
 * Holds one building status row; status and value can only be set, while id is both set and read.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of building_status.csv.
 */
public final class BuildingStatus {
	private int status;
	private int value;
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
