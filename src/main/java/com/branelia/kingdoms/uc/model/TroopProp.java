package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;

/**
 * A troop property: a troop type, its value (a hero's growth for it) and the troops of it left.
 */
public final class TroopProp {
	private int	type;
	private int	value;
	private int	leftCount;

	public int getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

	public int getLeftCount() {
		return leftCount;
	}

	public TroopProp(int type, int value, int leftCount) {
		this.type = type;
		this.value = value;
		this.leftCount = leftCount;
	}

	/**
	 * The troop kind of this type from the troop table; null when the table has none.
	 */
	public BuildingInfo getTroopType() {
		try {
			return (BuildingInfo) CacheManager.troopTable.getEntry(type);
		} catch (GameException e) {
			return null;
		}
	}
}
