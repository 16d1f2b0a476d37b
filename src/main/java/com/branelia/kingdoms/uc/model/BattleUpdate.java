/*
 * Carries a battle id with its attack and defend sequence numbers, exposed through getters only.
 */
package com.branelia.kingdoms.uc.model;


public final class BattleUpdate {
	private int battleId;
	private int attackSeq;
	private int defendSeq;

	public int getBattleId() {
		return battleId;
	}

	public int getAttackSeq() {
		return attackSeq;
	}

	public int getDefendSeq() {
		return defendSeq;
	}

}
