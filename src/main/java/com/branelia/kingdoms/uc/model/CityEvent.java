package com.branelia.kingdoms.uc.model;


/**
 * A change of the player's guild city (a sync's cityId, CityCache.handleEvent): types 0, 1 and 3
 * name the city (the guild's id), type 2 leaves it.
 */
public final class CityEvent {
	private int type;
	private int value;

	public CityEvent(int type, int value) {
		this.type = type;
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

}
