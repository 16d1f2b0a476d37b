/*
 * Holds one building type row filled through setters; only the short type code and the sort order
 * can be read back, while name, description and image are only set here.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of building_type.csv.
 */
public final class BuildingType {
	private String name;
	private String desc;
	private String image;
	private short type;
	private int sortOrder;

	public short getType() {
		return type;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setType(short type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
}
