package com.branelia.kingdoms.uc.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player's own standing in the guild (CityData.getGuildData): the voice donation progress of
 * tiers 1 and 2 (list index 0 and 1), when the voice chat bought expires (seconds), and the level
 * of each guild unit (0 when none).
 */
public final class GuildData {
	private final List<Integer>			voiceProgress	= new ArrayList<Integer>();
	private long						voiceExpireTime;
	private final Map<Integer, Integer>	unitLevels		= new HashMap<Integer, Integer>();

	public GuildData() {
		voiceProgress.add(0);
		voiceProgress.add(0);
	}

	public List getVoiceProgress() {
		return voiceProgress;
	}

	/** tier is 1 or 2. */
	public void setVoiceProgress(int tier, int progress) {
		voiceProgress.set(tier - 1, progress);
	}

	public long getVoiceExpireTime() {
		return voiceExpireTime;
	}

	public void setVoiceExpireTime(long voiceExpireTime) {
		this.voiceExpireTime = voiceExpireTime;
	}

	public void setUnitLevel(int unitId, int level) {
		unitLevels.put(unitId, level);
	}

	public int getUnitLevel(int unitId) {
		Integer l = unitLevels.get(unitId);
		return l == null ? 0 : l;
	}
}
