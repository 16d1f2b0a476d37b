package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.RegionInfo;

import java.util.HashMap;
import java.util.Map;

/** The regions the fief details named so far, by id (GameController.getRegionManager). */
public final class RegionManager {
	private final Map<Integer, RegionInfo> regions = new HashMap<Integer, RegionInfo>();

	/** A null region changes nothing; a known id takes the newer info. */
	public synchronized void update(RegionInfo region) {
		if (region != null)
			regions.put(region.getId(), region);
	}

	public synchronized RegionInfo find(int id) {
		return regions.get(id);
	}
}
