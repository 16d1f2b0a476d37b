package com.branelia.kingdoms.uc.model;

import java.util.List;

/** The castle the city draws: its buildings (BuildingLevelInfo). */
public final class CastleInfo {
	private List buildings;

	public CastleInfo(List buildings) {
		this.buildings = buildings;
	}

	public List getBuildings() {
		return buildings;
	}

}
