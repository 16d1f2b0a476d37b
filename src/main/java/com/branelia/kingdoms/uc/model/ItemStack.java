package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.protocol.HeroRecord;

/**
 * A stack of one item the player holds (bag entry or hero notice item): the item id, the item
 * itself once looked up, and the count.
 */
public final class ItemStack {
	private int		itemId, count;
	private Item	item;

	/**
	 * Null gives null; the item is looked up at once (null when unknown).
	 */
	public static ItemStack fromProto(HeroRecord p) {
		if (p == null)
			return null;
		ItemStack h = new ItemStack();
		h.itemId = p.getItemId();
		h.count = p.getCount();
		h.item = CacheManager.getItem(h.itemId);
		return h;
	}

	/**
	 * Takes a newer copy's count and item.
	 */
	public void update(ItemStack h) {
		itemId = h.itemId;
		count = h.count;
		item = h.item;
	}

	public int getItemId() {
		return itemId;
	}

	public int getCount() {
		return count;
	}

	/**
	 * The item, as looked up from its id.
	 */
	public Item getInfo() {
		return item;
	}

	public void setItem(Item item) {
		this.item = item;
	}
}
