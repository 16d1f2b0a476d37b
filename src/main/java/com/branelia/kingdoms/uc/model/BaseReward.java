package com.branelia.kingdoms.uc.model;

/**
 * A guild join entry: an invitation (kind 1, ResourceReward) or a request (kind 2, TitleReward).
 * It names the player it concerns (data), its id, its amount (for a join entry: when it was made,
 * in seconds) and whether it was handled (flag).
 */
public abstract class BaseReward {
	protected int		id, amount;
	protected ArmyInfo	data;
	protected boolean	flag;

	public abstract int getKind();

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/** When the entry was made (seconds): its amount. */
	public int getTime() {
		return amount;
	}

	/**
	 * The player invited or asking to join.
	 */
	public ArmyInfo getUser() {
		return data;
	}

	public void setData(ArmyInfo data) {
		this.data = data;
	}

	/**
	 * Set once the entry was handled (accepted, refused or cancelled).
	 */
	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
