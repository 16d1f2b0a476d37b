package com.branelia.kingdoms.uc.model;

/**
 * A troop that can be bought for a guild battle.
 */
public final class TroopTemplate {
	private int	id;

	public int getId() {
		return id;
	}

	public TroopTemplate(int id) {
		this.id = id;
	}
}
