package com.branelia.kingdoms.uc.model;

/**
 * Key of a synced entry: the change type (narrowed to a byte) and the entry id.
 */
public final class ItemKey {
	private byte	type;
	private int		id;

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
