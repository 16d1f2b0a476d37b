package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.KindInfo;
import com.branelia.kingdoms.uc.model.RegionInfo;

import java.util.HashMap;
import java.util.Map;

/** The revenue kind and value a fief detail last reported for each region (GameState.revenueTracker). */
public final class RevenueTracker {
	private final Map<Integer, KindInfo> byRegion = new HashMap<Integer, KindInfo>();

	/** Nothing is kept without both a kind and a region. */
	public synchronized void update(KindInfo kind, RegionInfo region) {
		if (kind != null && region != null)
			byRegion.put(region.getId(), kind);
	}

	public synchronized KindInfo get(int regionId) {
		return byRegion.get(regionId);
	}
}
