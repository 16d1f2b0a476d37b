package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.MissionData;
import com.branelia.kingdoms.uc.protocol.QuestInfo;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A guild member's quest list: the member, the quest and its state, and the progress of each of
 * its missions (MissionProgress).
 */
public final class GuildMissionList {
	/** The state of a finished list. */
	public static final int	STATE_FINISHED	= 2;

	private long			userId;
	private int				state, questId;
	private GuildMember		owner;
	private List			quests	= new ArrayList();

	/**
	 * Null input gives an empty list; null records are skipped.
	 */
	public static List fromRecords(List records) throws GameException {
		List ret = new ArrayList();
		if (records != null) {
			for (Iterator it = records.iterator(); it.hasNext();) {
				MissionData d = (MissionData) it.next();
				if (d != null)
					ret.add(fromData(d));
			}
		}
		return ret;
	}

	/**
	 * Null gives null. A quest that fails to convert fails the whole list.
	 */
	public static GuildMissionList fromData(MissionData d) throws GameException {
		if (d == null)
			return null;
		GuildMissionList ret = new GuildMissionList();
		ret.userId = d.getId().intValue();
		ret.state = d.getState().intValue();
		ret.questId = d.getQuestId().intValue();
		ret.owner = new GuildMember(d.getId(), d.getRole().intValue());
		if (d.hasQuests()) {
			for (Iterator it = d.getQuests().iterator(); it.hasNext();)
				ret.quests.add(MissionProgress.fromMessage((QuestInfo) it.next()));
		}
		return ret;
	}

	/**
	 * The list's id: its member's user id.
	 */
	public int getId() {
		return (int) userId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setState(int state) {
		this.state = state;
	}

	public boolean isFinished() {
		return state == STATE_FINISHED;
	}

	public GuildMember getOwner() {
		return owner;
	}

	public int getQuestId() {
		return questId;
	}

	/**
	 * The quest's row in the guild quest table; null when it is not there.
	 */
	public GuildQuestData getQuestProp() {
		try {
			return (GuildQuestData) CacheManager.guildQuestConfig.getEntry(questId);
		} catch (GameException e) {
			return null;
		}
	}

	/**
	 * Lists are equal when they belong to the same member, so a list built anew from the server's
	 * data finds the one a profile holds.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof GuildMissionList && ((GuildMissionList) o).userId == userId;
	}

	@Override
	public int hashCode() {
		return (int) (userId ^ (userId >>> 32));
	}

	public List getQuests() {
		return quests;
	}

	public void setQuests(List quests) {
		this.quests = quests;
	}
}
