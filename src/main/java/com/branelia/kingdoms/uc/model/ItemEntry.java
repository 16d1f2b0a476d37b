package com.branelia.kingdoms.uc.model;

/**
 * An item and a count of it (a support given or asked for).
 */
public final class ItemEntry {
	private int	itemId;
	private int	count;

	public int getItemId() {
		return itemId;
	}

	public int getCount() {
		return count;
	}

	public ItemEntry(int itemId, int count) {
		this.itemId = itemId;
		this.count = count;
	}
}
