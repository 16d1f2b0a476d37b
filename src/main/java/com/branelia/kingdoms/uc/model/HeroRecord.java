package com.branelia.kingdoms.uc.model;

/**
 * A group of heroes that changed owner, and the new owner.
 */
public final class HeroRecord {
	private HeroGroup	group;
	private long	ownerId;

	public HeroGroup getGroup() {
		return group;
	}

	public long getOwnerId() {
		return ownerId;
	}

	public HeroRecord(HeroGroup group, long ownerId) {
		this.group = group;
		this.ownerId = ownerId;
	}
}
