package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.protocol.BuildingData;

/**
 * A building standing in the player's fief: its id, its current level and that level's row.
 */
public final class BuildingLevelInfo {
	private int				id, level;
	private BuildingLevel	prop;

	/**
	 * Null gives null. The level row is looked up from the prop id (null when unknown).
	 */
	public static BuildingLevelInfo fromProto(BuildingData p) {
		if (p == null)
			return null;
		BuildingLevelInfo b = new BuildingLevelInfo();
		b.id = p.getId();
		b.level = p.getLevel();
		b.prop = CacheManager.getBuildingProp(p.getPropId());
		return b;
	}

	public int getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public BuildingLevel getProp() {
		return prop;
	}
}
