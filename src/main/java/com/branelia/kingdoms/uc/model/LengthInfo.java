package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.LengthData;

/**
 * An upgrade whose length (time, in seconds) changed.
 */
public final class LengthInfo {
	private int	id;
	private int	length;

	public int getId() {
		return id;
	}

	public int getLength() {
		return length;
	}

	/**
	 * Null gives null; absent fields read 0.
	 */
	public static LengthInfo fromProto(LengthData p) {
		if (p == null)
			return null;
		LengthInfo ret = new LengthInfo();
		ret.id = p.getId();
		ret.length = p.getLength();
		return ret;
	}
}
