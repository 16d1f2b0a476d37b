package com.branelia.kingdoms.uc.model;

/**
 * A territory, whose id names the heroes stationed in it.
 */
public final class TerritoryInfo {
	private int	id;

	public int getId() {
		return id;
	}

	public TerritoryInfo(int id) {
		this.id = id;
	}
}
