package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.RegionData;

/**
 * The region a fief lies in.
 */
public final class RegionInfo {
	private int	id;
	private String	name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Null gives null; an absent name reads "".
	 */
	public static RegionInfo fromProto(RegionData p) {
		if (p == null)
			return null;
		RegionInfo ret = new RegionInfo();
		ret.id = p.getId();
		ret.name = p.hasName() ? p.getName() : "";
		return ret;
	}
}
