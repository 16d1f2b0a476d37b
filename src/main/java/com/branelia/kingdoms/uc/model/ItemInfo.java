package com.branelia.kingdoms.uc.model;

import java.util.List;

/**
 * Plain item record filled through setters. No value is checked.
 */
public final class ItemInfo {
	/**
	 * A sync entry (Mission) uses the record as a keyed change: the key's type tells add, delete
	 * or update, the value is the changed object.
	 */
	public static final byte ADD = 1, DELETE = 2, UPDATE = 3;

	private int	 itemId, tier, level, cost, power, count, visible, rank;
	private int extra;
	private int	 stock;
	private String name, url, icon, detail;
	private ItemKey key;
	private Object value;

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTier(int tier) {
		this.tier = tier;
	}

	public int getTier() {
		return tier;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getLevel() {
		return level;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public int getCost() {
		return cost;
	}

	public void setPower(int power) {
		this.power = power;
	}

	public int getPower() {
		return power;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setVisible(int visible) {
		this.visible = visible;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getExtra() {
		return extra;
	}

	public void setExtra(int extra) {
		this.extra = extra;
	}

	public String getDescription() {
		return detail;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}
	
	public String getIcon() {
		return icon;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Only the value 1 counts as visible. 0, 2 or a negative value all read as hidden.
	 */
	public boolean isVisible() {
		return visible == 1?true:false;
	}
	

	public void setKey(ItemKey key) {
		this.key = key;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * Applies this change to a synced list: add appends the value, delete removes the entries
	 * equal to it, update replaces them (or appends it when there is none).
	 */
	public void applyTo(List list) {
		if (list == null || key == null)
			return;
		if (key.getType() == ADD) {
			list.add(value);
		} else if (key.getType() == DELETE) {
			while (list.remove(value))
				;
		} else if (key.getType() == UPDATE) {
			int i = list.indexOf(value);
			if (i < 0)
				list.add(value);
			else
				list.set(i, value);
		}
	}

	/**
	 * Applies an update of a hero's notice state to its current copy; nothing for other types or
	 * when the hero is not known.
	 */
	public void applyTo(ItemStack hero) {
		if (hero != null && key != null && key.getType() == UPDATE && value instanceof ItemStack)
			hero.update((ItemStack) value);
	}
}
