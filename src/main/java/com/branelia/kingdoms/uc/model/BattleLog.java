package com.branelia.kingdoms.uc.model;

import java.util.List;

/**
 * A hero as a battle log records it: the log entry's id, its text and the troop kinds it led.
 */
public final class BattleLog extends Hero {
	private long	logId;
	private String	desc;
	private List	armTypeList;

	/** A hero of an army a hero list reply names (HeroProto): its kind, level and experience. */
	public BattleLog(com.branelia.kingdoms.uc.protocol.HeroProto p) throws com.branelia.kingdoms.uc.exception.GameException {
		super(p.getId(), p.getTypeId(), p.getLevel());
		exp = p.getExp().intValue();
	}

	public long getLogId() {
		return logId;
	}

	public String getDesc() {
		return desc;
	}

	public List getArmTypeList() {
		return armTypeList;
	}
}
