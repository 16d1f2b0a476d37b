package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * A row of building_store.csv.
 */
public final class BuildingStore {
	private int id;

	public int getId() {
		return id;
	}

	/**
	 * One row of building_store.csv; columns: id.
	 */
	public static BuildingStore fromString(String row) {
		BuildingStore ret = new BuildingStore();
		StringBuilder sb = new StringBuilder(row);
		ret.id = TextUtil2.readInt(sb);
		return ret;
	}
}
