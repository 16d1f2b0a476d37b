package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.BattleRecordData;

/**
 * Who fights a battle (over which fief) and what kind of battle it is.
 */
public final class BattleRecord {
	private int			kind, battleId, attackerId, defenderId;
	private long		fiefId;
	private ArmyInfo	attacker, defender;

	/**
	 * Null gives null; the sides' users are resolved later.
	 */
	public static BattleRecord fromProto(BattleRecordData p) {
		if (p == null)
			return null;
		BattleRecord r = new BattleRecord();
		r.battleId = p.getBattleId();
		r.fiefId = p.getFiefId();
		r.attackerId = p.getAttackerId();
		r.defenderId = p.getDefenderId();
		return r;
	}

	/** The sides of a battle of that kind, as its detail resolved them. */
	public static BattleRecord of(int kind, ArmyInfo attacker, ArmyInfo defender) {
		BattleRecord r = new BattleRecord();
		r.kind = kind;
		r.attacker = attacker;
		r.defender = defender;
		return r;
	}

	public int getKind() {
		return kind;
	}

	public ArmyInfo getAttacker() {
		return attacker;
	}

	public ArmyInfo getDefender() {
		return defender;
	}
}
