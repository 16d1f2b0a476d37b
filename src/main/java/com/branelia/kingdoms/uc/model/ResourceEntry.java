package com.branelia.kingdoms.uc.model;

/**
 * A fief revenue: the resource type and amount.
 */
public final class ResourceEntry {
	private int	type;
	private int	amount;

	public int getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public ResourceEntry(int type, int amount) {
		this.type = type;
		this.amount = amount;
	}
}
