package com.branelia.kingdoms.uc.model;

/**
 * A troop bought for a guild battle, at its position (1 based).
 */
public final class TroopUnit {
	private int	id;
	private int	position;

	public int getId() {
		return id;
	}

	public int getPosition() {
		return position;
	}

	public TroopUnit(int id, int position) {
		this.id = id;
		this.position = position;
	}
}
