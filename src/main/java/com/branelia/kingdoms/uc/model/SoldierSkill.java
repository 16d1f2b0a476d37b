package com.branelia.kingdoms.uc.model;

/**
 * soldier_skill.csv row; only the first two columns are read.
 */
public final class SoldierSkill {
	private int	sortKey;
	private int	rowId;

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
}
