package com.branelia.kingdoms.uc.model;

/**
 * One troop unit on a combat field: its troop id, place in the line and count.
 */
public final class UnitRecord {
	private int	id;
	private int	seq;
	private int	count;

	public int getId() {
		return id;
	}

	public int getSeq() {
		return seq;
	}

	public int getCount() {
		return count;
	}

	public UnitRecord(int id, int seq, int count) {
		this.id = id;
		this.seq = seq;
		this.count = count;
	}
}
