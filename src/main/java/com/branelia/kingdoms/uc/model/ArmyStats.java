package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.ArmyStatRecord;

/**
 * The change a hero's army went through: troops and count to add, and the new morale.
 */
public final class ArmyStats {
	private int	troopsDelta, countDelta, moraleDelta;

	/**
	 * Absent values read as 0.
	 */
	public static ArmyStats fromRecord(ArmyStatRecord r) {
		ArmyStats s = new ArmyStats();
		s.troopsDelta = r.getTroops();
		s.countDelta = r.getCount();
		s.moraleDelta = r.getMorale();
		return s;
	}

	public int getTroopsDelta() {
		return troopsDelta;
	}

	public int getCountDelta() {
		return countDelta;
	}

	public int getMoraleDelta() {
		return moraleDelta;
	}
}
