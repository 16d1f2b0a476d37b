package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.BattleData;

import java.util.List;

/**
 * A battle the player takes part in or watches: its sides, place, state and detail. The battle cache
 * writes it (BattleInfoCache.save) without the sides, detail and aid, which the war page loads afresh.
 */
public final class BattleInfo implements java.io.Serializable {
	private int cachedState;
	private transient ArmyInfo defender;
	private transient ArmyInfo attacker;
	private int defenderId;
	private CityInfo place;
	private int attackerId;
	private int currentTime;
	private transient BattleSkill defenseBuff;
	private int tileId;
	private long battleId, fiefId;
	private int attackValue;
	private int defendValue;
	private int defenseBuffId;
	private int state;
	private int stateTime;
	private int countdown;
	private transient BattleDetail detail;
	private transient List attackerContributions, defenderContributions;
	private int detailId;
	private int type;

	public int getDefenderId() {
		return defenderId;
	}

	public CityInfo getPlace() {
		return place;
	}

	public int getAttackerId() {
		return attackerId;
	}

	public int getCurrentTime() {
		return currentTime;
	}

	public BattleSkill getDefenseBuff() {
		return defenseBuff;
	}

	public int getTileId() {
		return tileId;
	}

	/**
	 * The defending user (set with setDefender).
	 */
	public ArmyInfo getDefenderInfo() {
		return defender;
	}

	/** The fief fought over (where troops sent into the battle go). */
	public long getFiefId() {
		return fiefId;
	}

	/** The attacking user (set with setAttacker). */
	public ArmyInfo getAttackerInfo() {
		return attacker;
	}

	public long getBattleId() {
		return battleId;
	}

	public int getAttackValue() {
		return attackValue;
	}

	public int getDefendValue() {
		return defendValue;
	}

	public int getDefenseBuffId() {
		return defenseBuffId;
	}

	public int getState() {
		return state;
	}

	public int getStateTime() {
		return stateTime;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setCountdown(int countdown) {
		this.countdown = countdown;
	}

	/** The detail the war page loaded (its sides); null before. */
	public BattleDetail getDetail() {
		return detail;
	}

	public void setDetail(BattleDetail detail) {
		this.detail = detail;
	}

	public int getDetailId() {
		return detailId;
	}

	public void setCachedState(int cachedState) {
		this.cachedState = cachedState;
	}

	public void setDefender(ArmyInfo defender) {
		this.defender = defender;
	}

	public void setAttacker(ArmyInfo attacker) {
		this.attacker = attacker;
	}

	/**
	 * Null gives null; sides and detail are resolved later.
	 */
	public static BattleInfo fromProto(BattleData p) {
		if (p == null)
			return null;
		BattleInfo b = new BattleInfo();
		b.battleId = p.getBattleId();
		b.detailId = p.getDetailId();
		b.attackerId = p.getAttackerId();
		b.defenderId = p.getDefenderId();
		b.tileId = p.getTileId();
		b.fiefId = p.getFiefId();
		b.type = p.getType();
		b.state = p.getState();
		b.stateTime = p.getStateTime();
		b.attackValue = p.getAttackValue();
		b.defendValue = p.getDefendValue();
		b.place = CityInfo.fromProto(p.getPlace());
		return b;
	}

	/** The battle's kind, as the rosters (ActTypeItem.getType) list them. */
	public int getType() {
		return type;
	}

	public void setAttackerContributions(List attackerContributions) {
		this.attackerContributions = attackerContributions;
	}

	public void setDefenderContributions(List defenderContributions) {
		this.defenderContributions = defenderContributions;
	}
}
