package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.GuildLogData;
import com.branelia.kingdoms.uc.protocol.GuildLogEvent;

/**
 * One guild log entry: the event, who did it to whom (ids, then the users once looked up), the
 * item and count involved, and when.
 */
public final class GuildLogInfo extends GuildLogItem {
	private GuildLogEvent	event;
	private int				userId, targetId, itemId, count;
	private long			time;
	private ArmyInfo		user, target;

	/**
	 * Null gives null; an unknown event number leaves the event null.
	 */
	public static GuildLogInfo fromProto(GuildLogData p) {
		if (p == null)
			return null;
		GuildLogInfo g = new GuildLogInfo();
		g.event = GuildLogEvent.valueOf(p.getEvent().intValue());
		g.userId = p.getUserId();
		g.targetId = p.getTargetId();
		g.itemId = p.getItemId();
		g.count = p.getCount();
		g.time = p.getTime();
		return g;
	}

	public GuildLogEvent getEvent() {
		return event;
	}

	public int getUserId() {
		return userId;
	}

	public int getTargetId() {
		return targetId;
	}

	public long getTime() {
		return time;
	}

	public void setUser(ArmyInfo user) {
		this.user = user;
	}

	public void setTarget(ArmyInfo target) {
		this.target = target;
	}

	/** The user who did it. */
	public int getTarget() {
		return userId;
	}

	public int getTargetType() {
		return user == null ? 0 : 1;
	}

	public String getText() {
		String who = user == null ? "" : user.getName();
		if (event == GuildLogEvent.GUILD_LOG_EVENT_JOIN)
			return who + "加入了家族";
		if (event == GuildLogEvent.GUILD_LOG_EVENT_QUIT)
			return who + "退出了家族";
		if (event == GuildLogEvent.GUILD_LOG_EVENT_LEVELUP)
			return "家族升到" + count + "级";
		if (event == GuildLogEvent.GUILD_LOG_EVENT_QUEST_FINISH)
			return who + "完成了家族任务";
		if (event == GuildLogEvent.GUILD_LOG_EVENT_EFFECT_LEVELUP)
			return "家族效果升到" + count + "级";
		return who + "捐献了" + count;
	}
}
