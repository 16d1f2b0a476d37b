/*
 * Gives guild records one shared set of fields, each behind a getter and setter that store and
 * return the value unchanged, so any value, null strings included, passes without checks.
 */
package com.branelia.kingdoms.uc.model;

/**
 * What every guild record holds: id, tag, level, members, leader, creation time (seconds), notice,
 * emblem, rank and whether it is open to join.
 */
public abstract class GuildBase {
	private int	id;
	private String	tag;
	private int	level;
	private int	memberCount;
	private int	leaderId;
	/**
	 * Seconds held in an int; a caller with a long time value must narrow it before calling
	 * setCreateTime.
	 */
	private int	createTime;
	private String	notice;
	private int	emblemId;
	/**
	 * Held apart from emblemId as an untyped object; the setters do not keep the two in step, so
	 * changing one leaves the other as it was.
	 */
	private Object	emblem;
	private int	rank;
	/**
	 * False until setOpen(true) is called, as Java defaults a boolean field.
	 */
	private boolean	open;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getMemberCount() {
		return memberCount;
	}

	public void setMemberCount(int memberCount) {
		this.memberCount = memberCount;
	}

	public int getLeaderId() {
		return leaderId;
	}

	public void setLeaderId(int leaderId) {
		this.leaderId = leaderId;
	}

	public int getCreateTime() {
		return createTime;
	}

	public void setCreateTime(int createTime) {
		this.createTime = createTime;
	}

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public int getEmblemId() {
		return emblemId;
	}

	public void setEmblemId(int emblemId) {
		this.emblemId = emblemId;
	}

	public Object getEmblem() {
		return emblem;
	}

	public void setEmblem(Object emblem) {
		this.emblem = emblem;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}
}
