package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.UserInfoData;

/**
 * The player's resources and level as a query or join reply sends them
 * (GameState.updateUserData puts them into the player's account).
 */
public final class UserData {
	private int	gold, food, wood, rmb, credit, level;
	private java.util.List	buffs;

	/**
	 * Null gives null; absent values read 0.
	 */
	public static UserData fromProto(UserInfoData p) {
		if (p == null)
			return null;
		UserData d = new UserData();
		d.gold = p.getGold().intValue();
		d.food = p.getFood().intValue();
		d.wood = p.getWood().intValue();
		d.rmb = p.getRmb().intValue();
		d.credit = p.getCredit().intValue();
		d.level = p.getLevel().intValue();
		d.buffs = p.getBuffs();
		return d;
	}

	public int getGold() {
		return gold;
	}

	public int getFood() {
		return food;
	}

	public int getWood() {
		return wood;
	}

	public int getRmb() {
		return rmb;
	}

	public int getCredit() {
		return credit;
	}

	public int getLevel() {
		return level;
	}

	/** The player's buffs (protocol.BuffEntry). */
	public java.util.List getBuffs() {
		return buffs;
	}
}
