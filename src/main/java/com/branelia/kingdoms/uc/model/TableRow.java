package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * One prop_time.csv row: stage (group) id, sub id, type, then the start and end time in seconds.
 * The type picks the subclass; the rest of the line after the two times is the subclass's own.
 */
public class TableRow {
	protected int	groupId, subId, type, time, endTime;

	/**
	 * Group, sub id and type were already read by the table; the two times follow them.
	 */
	public void parse(int group, int sub, int type, StringBuilder sb) {
		this.groupId = group;
		this.subId = sub;
		this.type = type;
		this.time = TextUtil2.readInt(sb);
		this.endTime = TextUtil2.readInt(sb);
	}

	public int getGroupId() {
		return groupId;
	}

	public int getSubId() {
		return subId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getTime() {
		return time;
	}

	/**
	 * In effect from time on, until endTime; an end time of 0 or less never ends.
	 */
	public boolean isActive() {
		long now = System.currentTimeMillis() / 1000;
		return now >= time && (endTime <= 0 || now < endTime);
	}
}
