package com.branelia.kingdoms.uc.model;

/**
 * A troop kind the player can send: the count set and the most that can be sent.
 */
public final class TroopInfo {
	private int	troopId;
	private int	count;
	private int	maxCount;

	public int getTroopId() {
		return troopId;
	}

	public int getCount() {
		return count;
	}

	/** The count set to be sent (TroopSendWindow's bar). */
	public void setCount(int count) {
		this.count = count;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public TroopInfo(int troopId, int count, int maxCount) {
		this.troopId = troopId;
		this.count = count;
		this.maxCount = maxCount;
	}
}
