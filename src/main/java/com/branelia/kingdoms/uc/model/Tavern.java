package com.branelia.kingdoms.uc.model;

/**
 * A tavern, whose id names the generals stationed in it (widget.HeroItemView's troop too; its
 * TerritoryInfo is this class).
 */
public final class Tavern {
	private int	id;

	public int getId() {
		return id;
	}

	public Tavern(int id) {
		this.id = id;
	}
}
