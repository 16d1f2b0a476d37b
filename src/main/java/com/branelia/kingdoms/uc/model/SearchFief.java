/*
 * Holds one fief returned by a search. fromProto fills it once from the protocol message, and
 * after that the getters only read it; nothing in the class changes a field later.
 */
package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.SearchFiefData;

/**
 * A fief found by a search: name, level, icon, scale, state icon (null when none) and troops.
 */
public final class SearchFief {
	private long	fiefId;
	private String	name;
	private int	level;
	private String	iconUrl;
	private String	scaleName;
	private String	stateText;
	private int	troops;
	private int	generals;
	/**
	 * Copied from the message together with troops and generals; the getters return those counts
	 * whether this flag is true or false.
	 */
	private boolean	troopVisible;

	public long getFiefId() {
		return fiefId;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getScaleName() {
		return scaleName;
	}

	public String getStateText() {
		return stateText;
	}

	public int getTroops() {
		return troops;
	}

	public int getGenerals() {
		return generals;
	}

	public boolean isTroopVisible() {
		return troopVisible;
	}

	/**
	 * Copies each field of the message one to one, with no checks or defaults; the message's icon
	 * becomes iconUrl and its state becomes stateText.
	 */
	public static SearchFief fromProto(SearchFiefData p) {
		SearchFief ret = new SearchFief();
		ret.fiefId = p.getFiefId();
		ret.name = p.getName();
		ret.level = p.getLevel();
		ret.iconUrl = p.getIcon();
		ret.scaleName = p.getScaleName();
		ret.stateText = p.getState();
		ret.troops = p.getTroops();
		ret.generals = p.getGenerals();
		ret.troopVisible = p.getTroopVisible();
		return ret;
	}
}
