package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * A row of building_prop.csv: one level of a building, with the building's type and name and
 * where it sorts in the building list.
 */
public final class BuildingLevel {
	private int		id, buildingId, level, type, subType, sortOrder;
	private String	buildingName, image;

	/**
	 * Columns: id, building id, level, type, sub type, sort order, building name, image.
	 */
	public static BuildingLevel parse(String row) {
		BuildingLevel ret = new BuildingLevel();
		StringBuilder sb = new StringBuilder(row);
		ret.id = TextUtil2.readInt(sb);
		ret.buildingId = TextUtil2.readInt(sb);
		ret.level = TextUtil2.readInt(sb);
		ret.type = TextUtil2.readInt(sb);
		ret.subType = TextUtil2.readInt(sb);
		ret.sortOrder = TextUtil2.readInt(sb);
		ret.buildingName = TextUtil2.readString(sb);
		ret.image = TextUtil2.readString(sb);
		return ret;
	}

	/**
	 * The same building one level up; null at the top level.
	 */
	public BuildingLevel getNextLevel() {
		return CacheManager.buildingPropTable.findByLevel(buildingId, (short) (level + 1));
	}

	/**
	 * Whether the other level is of the same kind of building (building id), as the building list
	 * puts a built level in place of its kind's first level.
	 */
	public boolean isSameType(BuildingLevel other) {
		return other != null && other.buildingId == buildingId;
	}

	public int getId() {
		return id;
	}

	public int getBuildingId() {
		return buildingId;
	}

	public int getLevel() {
		return level;
	}

	public int getType() {
		return type;
	}

	public int getSubType() {
		return subType;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public String getBuildingName() {
		return buildingName;
	}

	public String getImage() {
		return image;
	}
}
