package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.ItemRecord;

/**
 * An item given or counted: its type, id and count.
 */
public final class ItemData {
	private int	type;
	private int	itemId;
	private int	count;

	public int getType() {
		return type;
	}

	public int getItemId() {
		return itemId;
	}

	public int getCount() {
		return count;
	}

	/**
	 * Null gives null; absent fields read 0.
	 */
	public static ItemData fromProto(ItemRecord p) {
		if (p == null)
			return null;
		ItemData ret = new ItemData();
		ret.type = p.getType();
		ret.itemId = p.getItemId();
		ret.count = p.getCount();
		return ret;
	}
}
