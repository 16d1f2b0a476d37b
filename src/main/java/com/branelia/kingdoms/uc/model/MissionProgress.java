package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.QuestInfo;

/**
 * How far one guild member is with one guild mission.
 */
public final class MissionProgress {
	private int	missionId;
	private int	current;
	private int	target;

	public int getMissionId() {
		return missionId;
	}

	public int getCurrent() {
		return current;
	}

	public int getTarget() {
		return target;
	}

	/**
	 * A quest without an id names no mission and is refused.
	 */
	public static MissionProgress fromMessage(QuestInfo q) throws GameException {
		if (q == null || !q.hasId())
			throw new GameException("quest without a mission id");
		MissionProgress ret = new MissionProgress();
		ret.missionId = q.getId();
		ret.current = q.getProgress();
		ret.target = q.getTarget();
		return ret;
	}
}
