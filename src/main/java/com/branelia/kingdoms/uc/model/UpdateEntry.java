package com.branelia.kingdoms.uc.model;

/**
 * One change of a synced id list: op 0 or 1 adds, 2 removes, 3 quits; the value is the id.
 */
public final class UpdateEntry {
	private byte	type;
	private Object	value;

	public UpdateEntry(byte type, Object value) {
		this.type = type;
		this.value = value;
	}

	public byte getType() {
		return type;
	}

	public Object getValue() {
		return value;
	}
}
