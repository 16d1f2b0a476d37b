package com.branelia.kingdoms.uc.enums;

/**
 * Player attributes a building requirement can name (its condition id).
 */
public enum AttrType {
	ATTR_TYPE_LEVEL(1), ATTR_TYPE_SCORE(2), ATTR_TYPE_EXPLOIT(3);

	private final int	value;

	AttrType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
