package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.ShrineData;

/**
 * A shrine: the country holding it and how many have joined it.
 */
public final class ShrineInfo {
	private int	id;
	private int	countryId;
	private int	members;

	public int getId() {
		return id;
	}

	public int getCountryId() {
		return countryId;
	}

	public int getMembers() {
		return members;
	}

	/**
	 * Null gives null; absent fields read 0.
	 */
	public static ShrineInfo fromProto(ShrineData p) {
		if (p == null)
			return null;
		ShrineInfo ret = new ShrineInfo();
		ret.id = p.getId();
		ret.countryId = p.getCountryId();
		ret.members = p.getMembers();
		return ret;
	}
}
