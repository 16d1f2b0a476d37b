package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.UpdateData;

/**
 * A changed value of one synced entry.
 */
public final class UpdateInfo {
	private int	id;
	private int	value;

	public int getId() {
		return id;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Null gives null; absent fields read 0.
	 */
	public static UpdateInfo fromProto(UpdateData p) {
		if (p == null)
			return null;
		UpdateInfo ret = new UpdateInfo();
		ret.id = p.getId();
		ret.value = p.getValue();
		return ret;
	}
}
