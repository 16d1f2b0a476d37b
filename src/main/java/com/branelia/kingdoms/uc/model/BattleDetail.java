package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.BattleDetailData;
import com.branelia.kingdoms.uc.protocol.SoldierCount;

import java.util.ArrayList;
import java.util.List;


/**
 * A battle's details: its two sides, resolved to users by CacheManager.
 */
public final class BattleDetail {
	private int attackerId;
	private int defenderId;
	private ArmyInfo attacker;
	private ArmyInfo defender;
	private int battleId;
	private int detailId;
	private Report report;
	private List attackTroops = new ArrayList(), defendTroops = new ArrayList();

	public int getAttackerId() {
		return attackerId;
	}

	public int getDefenderId() {
		return defenderId;
	}

	public void setAttacker(ArmyInfo attacker) {
		this.attacker = attacker;
	}

	public void setDefender(ArmyInfo defender) {
		this.defender = defender;
	}

	/**
	 * Null gives null; the sides are resolved to users later (CacheManager.resolveBattleRefs).
	 */
	public static BattleDetail fromProto(BattleDetailData p) {
		if (p == null)
			return null;
		BattleDetail b = new BattleDetail();
		b.battleId = p.getBattleId();
		b.detailId = p.getDetailId();
		b.attackerId = p.getAttackerId();
		b.defenderId = p.getDefenderId();
		b.report = p.hasReport() ? Report.fromProto(p.getReport()) : null;
		for (SoldierCount c : p.getAttackTroops())
			b.attackTroops.add(new EnemyEntry(c.getType(), c.getCount()));
		for (SoldierCount c : p.getDefendTroops())
			b.defendTroops.add(new EnemyEntry(c.getType(), c.getCount()));
		return b;
	}

	/**
	 * An attacker whose user was not found is kept as a user holding only its id.
	 */
	public void initAttackerInfo() {
		if (attacker == null)
			attacker = userOf(attackerId);
	}
	/**
	 * As initAttackerInfo; a battle without a defender (id 0) keeps none.
	 */
	public void initDefenderInfo() {
		if (defender == null && defenderId > 0)
			defender = userOf(defenderId);
	}

	private static ArmyInfo userOf(int id) {
		ArmyInfo u = new ArmyInfo();
		u.setId(Integer.valueOf(id));
		return u;
	}
	public ArmyInfo getDefender() {
		return defender;
	}

	public ArmyInfo getAttacker() {
		return attacker;
	}

	/** Each side's troops (EnemyEntry: kind, count). */
	public List getAttackTroops() {
		return attackTroops;
	}

	public List getDefendTroops() {
		return defendTroops;
	}

	public int getBattleId() {
		return battleId;
	}

	public int getDetailId() {
		return detailId;
	}

	/** The war report of the viewer's side (TroopPurchasePage's 购买神兵); null when none came. */
	public Report getReport() {
		return report;
	}

}
