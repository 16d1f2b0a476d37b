package com.branelia.kingdoms.uc.model;

/**
 * One resource of a page's resource row (ViewUtil.setResources): its type and amount.
 * Join: setValue -> setAmount (GuildShopPage, RecruitPage).
 */
public final class CostEntry {
	private int amount;
	private int type;

	public void setType(int type) {
		this.type = type;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public int getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}
}
