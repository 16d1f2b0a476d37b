/*
 * Holds one manor_draft.csv row as a mutable bean filled through its setters; the id and the group
 * id are the only values it hands back.
 */
package com.branelia.kingdoms.uc.model;

/**
 * manor_draft.csv row.
 */
public final class ManorDraft {
	private int	id;
	private int	groupId;
	private int	round;
	private int	count;
	private int	slot;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setRound(int round) {
		this.round = round;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}
}
