package com.branelia.kingdoms.uc.model;

/**
 * How many troops of one kind are chosen.
 */
public final class TroopCount {
	private int	troopId;
	private int	count;

	public int getTroopId() {
		return troopId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public TroopCount(int troopId, int count) {
		this.troopId = troopId;
		this.count = count;
	}
}
