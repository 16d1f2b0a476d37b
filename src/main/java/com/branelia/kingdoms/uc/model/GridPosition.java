/*
 * Mutable column, row and level of one grid cell, stored as given without range checks.
 */
package com.branelia.kingdoms.uc.model;

public final class GridPosition {

	private int	 column, row, level;

	public int getColumn() {
		return column;
	}

	public void setColumn(int column) {
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
