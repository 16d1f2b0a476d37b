package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.FiefOverviewData;

/**
 * A fief in brief: its level, buildings, troops and the rates of food, wood and gold.
 */
public final class FiefOverview {
	private long	fiefId;
	private int		level, buildings, troops, foodRate, woodRate, goldRate;

	/**
	 * Null gives null; absent values read 0.
	 */
	public static FiefOverview fromProto(FiefOverviewData p) {
		if (p == null)
			return null;
		FiefOverview o = new FiefOverview();
		o.fiefId = p.getFiefId();
		o.level = p.getLevel();
		o.buildings = p.getBuildings();
		o.troops = p.getTroops();
		o.foodRate = p.getFoodRate();
		o.woodRate = p.getWoodRate();
		o.goldRate = p.getGoldRate();
		return o;
	}
}
