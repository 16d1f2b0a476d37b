package com.branelia.kingdoms.uc.model;

/**
 * A tavern, whose id names the generals stationed in it.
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
