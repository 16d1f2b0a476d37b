package com.branelia.kingdoms.uc.model;

/**
 * Attribute value text.
 */
public final class AttrUtil {
	/**
	 * A signed value, e.g. 5 gives "+5" and -3 gives "-3".
	 */
	public static String formatValue(int value) {
		return value >= 0 ? "+" + value : String.valueOf(value);
	}
}
