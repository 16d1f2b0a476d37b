package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.protocol.ResDataType;

/**
 * One cost or reward entry: its type (an item, or a resource paid from the player's stock), id
 * and count. Item entries are measured against the player's bag.
 */
public final class MaterialItem {
	private final int	type, id, count;
	/** A resource's name by its type (protocol.ResDataType), as the lord's information names it. */
	private static final String[] RESOURCE_NAMES = {"", "", "金币", "粮食", "木材", "元宝", "贡献"};

	public MaterialItem(int type, int id, int count) {
		this.type = type;
		this.id = id;
		this.count = count;
	}

	private boolean isItem() {
		return type == ResDataType.RES_DATA_TYPE_ITEM.getNumber();
	}

	/**
	 * The id icons are bound by.
	 */
	public int getIconId() {
		return id;
	}

	/**
	 * The item's or the resource's name; "" for an unknown item.
	 */
	public String getName() {
		if (!isItem())
			return RESOURCE_NAMES[type];
		Item item = CacheManager.getItem(id);
		return item == null ? "" : item.getName();
	}

	public int getCount() {
		return count;
	}

	/**
	 * How many of the item the bag holds; 0 for a resource.
	 */
	public int getOwnedCount() {
		Item item = isItem() ? CacheManager.getItem(id) : null;
		ItemStack held = item == null ? null : GameState.bag.find(item);
		return held == null ? 0 : held.getCount();
	}

	public boolean isOwned() {
		return getOwnedCount() > 0;
	}

	/**
	 * Enough when the bag holds at least count of the item.
	 */
	public boolean isEnough() {
		return getOwnedCount() >= count;
	}

	/**
	 * A resource entry is charged to the player's stock rather than taken from the bag.
	 */
	public boolean isCharged() {
		return !isItem();
	}
}
