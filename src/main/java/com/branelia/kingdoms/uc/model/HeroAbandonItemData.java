/*
 * Holds one item entry tied to a hero: the slot, item type, item id and count, its priority,
 * unlock level, sort key and expiry. Only heroId and expireTime have getters; the other seven
 * fields are set-only through their setters.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of hero_abandon_item_by_heroid.csv.
 */
public final class HeroAbandonItemData {
	private int slot;
	private int itemType;
	private int itemId;
	private int count;
	private int priority;
	private int unlockLevel;
	private int sort;
	private int heroId;
	/**
	 * Stored as a bare int; no time unit is applied in this class.
	 */
	private int expireTime;

	public int getHeroId() {
		return heroId;
	}

	public int getExpireTime() {
		return expireTime;
	}

	public void setHeroId(int heroId) {
		this.heroId = heroId;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setUnlockLevel(int unlockLevel) {
		this.unlockLevel = unlockLevel;
	}

	public void setExpireTime(int expireTime) {
		this.expireTime = expireTime;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}
}
