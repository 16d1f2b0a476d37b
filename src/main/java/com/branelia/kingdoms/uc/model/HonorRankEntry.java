package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.HonorRankInfo;

/**
 * One row of an honor rank list: the server row, its player and the player's family.
 */
public final class HonorRankEntry {
	private HonorRankInfo	info;
	private ArmyInfo	user;
	private FamilyInfo	guild;

	public HonorRankInfo getInfo() {
		return info;
	}

	public ArmyInfo getUser() {
		return user;
	}

	public FamilyInfo getGuild() {
		return guild;
	}

	public static HonorRankEntry create(HonorRankInfo info, ArmyInfo user, FamilyInfo guild) {
		HonorRankEntry ret = new HonorRankEntry();
		ret.info = info;
		ret.user = user;
		ret.guild = guild;
		return ret;
	}

	/**
	 * The player's name; "" when the player did not load.
	 */
	public String getName() {
		return user == null ? "" : user.getName();
	}

	/**
	 * The ranked value under the list's title, e.g. "Title: 1200".
	 */
	public String getDesc(HonorRankKind rank) {
		return rank.getTitle() + ": " + info.getValue();
	}
}
