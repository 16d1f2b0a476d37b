package com.branelia.kingdoms.uc.model;

/**
 * A rank list row naming a player by id; the player is looked up later.
 */
public final class RankEntry {
	private int	userId;
	private ArmyInfo	user;

	public int getUserId() {
		return userId;
	}

	public void setUser(ArmyInfo user) {
		this.user = user;
	}

	public RankEntry(int userId) {
		this.userId = userId;
	}
}
