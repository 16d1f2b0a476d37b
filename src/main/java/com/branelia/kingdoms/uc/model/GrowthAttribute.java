package com.branelia.kingdoms.uc.model;

/**
 * One growth value of an identified hero: the attribute (its icon and name) and the value.
 */
public final class GrowthAttribute {
	private BuffStyleInfo	type;
	private int				value;

	public BuffStyleInfo getType() {
		return type;
	}

	public int getValue() {
		return value;
	}
}
