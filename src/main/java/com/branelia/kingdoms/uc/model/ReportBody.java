package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.ReportBodyData;

/**
 * The body of a battle report: both sides (ids, then the players once looked up), the battle log
 * of each side's record, and the fief scale fought over.
 */
public final class ReportBody {
	private int			attackerId, defenderId, scaleType;
	private long		scaleLevel;
	private Record		attackRecord, defendRecord;
	private ManorScale	scale;
	private ArmyInfo	attacker, defender;

	/**
	 * A side without a log id has no record (null).
	 */
	public static ReportBody fromProto(ReportBodyData p) {
		ReportBody ret = new ReportBody();
		ret.attackerId = p.getAttackerId();
		ret.defenderId = p.getDefenderId();
		ret.scaleType = p.getScaleType();
		ret.scaleLevel = p.getScaleLevel();
		ret.attackRecord = p.hasAttackLogId() ? new Record(p.getAttackLogId()) : null;
		ret.defendRecord = p.hasDefendLogId() ? new Record(p.getDefendLogId()) : null;
		return ret;
	}

	public int getAttackerId() {
		return attackerId;
	}

	public int getDefenderId() {
		return defenderId;
	}

	public int getScaleType() {
		return scaleType;
	}

	/**
	 * The fief (compound id) whose scale applies.
	 */
	public long getScaleLevel() {
		return scaleLevel;
	}

	public Record getAttackRecord() {
		return attackRecord;
	}

	public Record getDefendRecord() {
		return defendRecord;
	}

	public void setScale(ManorScale scale) {
		this.scale = scale;
	}

	public void setAttacker(ArmyInfo attacker) {
		this.attacker = attacker;
	}

	public void setDefender(ArmyInfo defender) {
		this.defender = defender;
	}

	/**
	 * One side's record: the id of its battle log, and the log once found.
	 */
	public static final class Record {
		private final long	logId;
		private BattleLog	log;

		Record(long logId) {
			this.logId = logId;
		}

		public long getLogId() {
			return logId;
		}

		public void setLog(BattleLog log) {
			this.log = log;
		}
	}
}
