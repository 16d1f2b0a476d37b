package com.branelia.kingdoms.uc.model;

/**
 * Plain item record filled through setters. No value is checked.
 */
public final class ItemInfo {
	private int	 itemId, tier, level, cost, power, count, visible, rank;
	private int extra;
	private int	 stock;
	private String name, url, icon, detail;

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

	/**
	 * Returns the url field, not detail.
	 */
	public String getDescription() {
		return url;
	}

	public void setStock(int stock) {
		this.stock = stock;
	}
	
	public String getIcon() {
		return icon;
	}

	/**
	 * Returns the detail field, not url.
	 */
	public String getUrl() {
		return detail;
	}

	/**
	 * Only the value 1 counts as visible. 0, 2 or a negative value all read as hidden.
	 */
	public boolean isVisible() {
		return visible == 1?true:false;
	}
	
}
