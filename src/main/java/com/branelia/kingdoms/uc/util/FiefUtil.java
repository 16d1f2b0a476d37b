package com.branelia.kingdoms.uc.util;

/** Fief helpers. */
public final class FiefUtil {
	private FiefUtil() {
	}

	/**
	 * The map tile a fief stands on, as the map and AddressLoader take it (PositionUtils' form).
	 * A fief takes the id of its tile, so the two are one number.
	 */
	public static long toTileId(long fiefId) {
		return fiefId;
	}
}
