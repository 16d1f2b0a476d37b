package com.branelia.kingdoms.uc.model;

import java.util.List;

public final class CastleInfo {
	private List buildings;

	public List getBuildings() {
		return buildings;
	}

}
