package com.branelia.kingdoms.uc.model;

/**
 * A slot held by one player against another; both are looked up later.
 */
public final class SlotEntry {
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

	public SlotEntry(int userId, int targetId) {
		this.userId = userId;
		this.targetId = targetId;
	}
}
