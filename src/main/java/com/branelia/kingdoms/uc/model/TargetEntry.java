package com.branelia.kingdoms.uc.model;

/**
 * An entry that names a target player by id; the player is looked up later.
 */
public final class TargetEntry {
	private int	userId;
	private ArmyInfo	user;

	public int getUserId() {
		return userId;
	}

	public void setUser(ArmyInfo user) {
		this.user = user;
	}

	public TargetEntry(int userId) {
		this.userId = userId;
	}
}
