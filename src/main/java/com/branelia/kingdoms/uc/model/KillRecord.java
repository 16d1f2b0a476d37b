package com.branelia.kingdoms.uc.model;

/**
 * What the family killed yesterday: the enemy troops and their count.
 */
public final class KillRecord {
	private TroopCount	target;

	public TroopCount getTarget() {
		return target;
	}

	public KillRecord(TroopCount target) {
		this.target = target;
	}
}
