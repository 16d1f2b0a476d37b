/*
 * Holds one row of the site special table: a sort key, a row id, four integer values and a name.
 * Each is set through its own setter and stored as given, with no range or null check.
 */
package com.branelia.kingdoms.uc.model;

/**
 * site_special.csv row.
 */
public final class SiteSpecial {
	private int	sortKey;
	private int	rowId;
	private int	value1;
	private int	value2;
	private int	value3;
	private int	value4;
	private String	name;

	public int getSortKey() {
		return sortKey;
	}

	public void setSortKey(int sortKey) {
		this.sortKey = sortKey;
	}

	public int getRowId() {
		return rowId;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public void setValue1(int value1) {
		this.value1 = value1;
	}

	public void setValue2(int value2) {
		this.value2 = value2;
	}

	public void setValue3(int value3) {
		this.value3 = value3;
	}

	public void setValue4(int value4) {
		this.value4 = value4;
	}

	public void setName(String name) {
		this.name = name;
	}
}
