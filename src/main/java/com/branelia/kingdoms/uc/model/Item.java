package com.branelia.kingdoms.uc.model;

import java.util.List;

/**
 * prop_item.csv row: an item (prop), its category, price, icon and where it is listed.
 */
public final class Item {
	private int	id;
	private String	name;
	private String	desc;
	private long	cost;
	private int	category;
	private int	subCategory;
	private int	rarity;
	private long	useValue;
	private long	sellValue;
	private int	iconId;
	private long	maxStack;
	private long	stackLimit;
	private int	stat1;
	private int	stat2;
	private int	stat3;
	private int	stat4;
	private int	stat5;
	private int	stat6;
	private int	stat7;
	private String	title;
	private int	sortOrder;
	private int	groupIndex;
	private List	extra;
	private long	limit;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	/**
	 * The id as the use request sends it.
	 */
	public String getIdString() {
		return String.valueOf(id);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setCost(long cost) {
		this.cost = cost;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public void setSubCategory(int subCategory) {
		this.subCategory = subCategory;
	}

	public void setRarity(int rarity) {
		this.rarity = rarity;
	}

	public void setUseValue(long useValue) {
		this.useValue = useValue;
	}

	public void setSellValue(long sellValue) {
		this.sellValue = sellValue;
	}

	public void setIconId(int iconId) {
		this.iconId = iconId;
	}

	public void setMaxStack(long maxStack) {
		this.maxStack = maxStack;
	}

	public void setStackLimit(long stackLimit) {
		this.stackLimit = stackLimit;
	}

	public void setStat1(int stat1) {
		this.stat1 = stat1;
	}

	public void setStat2(int stat2) {
		this.stat2 = stat2;
	}

	public void setStat3(int stat3) {
		this.stat3 = stat3;
	}

	public void setStat4(int stat4) {
		this.stat4 = stat4;
	}

	public void setStat5(int stat5) {
		this.stat5 = stat5;
	}

	public void setStat6(int stat6) {
		this.stat6 = stat6;
	}

	public void setStat7(int stat7) {
		this.stat7 = stat7;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setGroupIndex(int groupIndex) {
		this.groupIndex = groupIndex;
	}

	public void setExtra(List extra) {
		this.extra = extra;
	}

	public void setLimit(long limit) {
		this.limit = limit;
	}

	/**
	 * The category column; 0 marks a placeholder.
	 */
	public int getType() {
		return category;
	}

	/**
	 * The name of the item's category (the title column).
	 */
	public String getTypeName() {
		return title;
	}

	/**
	 * Items are grouped by the group index column, the building level they belong to.
	 */
	public int getLevel() {
		return groupIndex;
	}

	/**
	 * Only items with a positive sort order are listed in the shop.
	 */
	public boolean isListed() {
		return sortOrder > 0;
	}

	/**
	 * Image path of the item's icon.
	 */
	public String getImage() {
		return "prop/prop_" + iconId + ".png";
	}

	public long getPrice() {
		return cost;
	}

	/**
	 * The price at a discount given in percent, rounded down: 99 at 75 gives 74.
	 */
	public long getDiscountPrice(int discount) {
		return cost * discount / 100;
	}

	/**
	 * Label put before the price.
	 */
	public String getPriceTag() {
		return "元宝:";
	}
}
