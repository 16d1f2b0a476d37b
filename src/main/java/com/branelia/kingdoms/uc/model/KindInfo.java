package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.KindData;

/**
 * A kind of revenue (or addition) and its value.
 */
public final class KindInfo {
	private int	kind;
	private int	value;

	public int getKind() {
		return kind;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Null gives null; absent fields read 0.
	 */
	public static KindInfo fromProto(KindData p) {
		if (p == null)
			return null;
		KindInfo ret = new KindInfo();
		ret.kind = p.getKind();
		ret.value = p.getValue();
		return ret;
	}
}
