package com.branelia.kingdoms.uc.model;

/**
 * A castle the player holds, as a sync entry: the guild city it stands for.
 */
public final class CastleItem {
	private CityData	base;

	public CityData getBase() {
		return base;
	}
}
