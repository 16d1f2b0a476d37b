package com.branelia.kingdoms.uc.model;

/**
 * A pair of player ids (user and target); both players are looked up later.
 */
public final class RefPair {
	private int	userId;
	private int	targetId;
	private ArmyInfo	user;
	private ArmyInfo	target;

	public int getUserId() {
		return userId;
	}

	public int getTargetId() {
		return targetId;
	}

	public void setUser(ArmyInfo user) {
		this.user = user;
	}

	public void setTarget(ArmyInfo target) {
		this.target = target;
	}

	public RefPair(int userId, int targetId) {
		this.userId = userId;
		this.targetId = targetId;
	}
}
