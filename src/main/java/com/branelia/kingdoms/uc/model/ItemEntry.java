package com.branelia.kingdoms.uc.model;

/**
 * An item and a count of it (a support given or asked for): on the guild's aid page, a guild unit
 * and the aid given to it, the GuildUnitItem its adapter shows.
 */
public final class ItemEntry extends GuildUnitItem {

	public int getItemId() {
		return getUnitId();
	}

	public int getCount() {
		return getConsumedCredit();
	}

	public ItemEntry(int itemId, int count) {
		super(itemId, count);
	}
}
