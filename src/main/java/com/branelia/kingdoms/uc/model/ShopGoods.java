package com.branelia.kingdoms.uc.model;

/**
 * A guild shop offer: the item, its base price and discount in percent, and the icon shown on it
 * (an attribute for special goods, else a badge item).
 */
public final class ShopGoods {
	private Item	item;
	private int	discount;
	private int	attrId;
	private Item	badgeItem;
	private int	basePrice;

	public Item getItem() {
		return item;
	}

	public int getDiscount() {
		return discount;
	}

	public int getAttrId() {
		return attrId;
	}

	public Item getBadgeItem() {
		return badgeItem;
	}

	public int getBasePrice() {
		return basePrice;
	}

	/** The price paid: the base price, less the discount where there is one (0 is none). */
	public int getPrice() {
		return discount > 0 ? basePrice * discount / 100 : basePrice;
	}

	public ShopGoods(Item item, int discount, int attrId, Item badgeItem, int basePrice) {
		this.item = item;
		this.discount = discount;
		this.attrId = attrId;
		this.badgeItem = badgeItem;
		this.basePrice = basePrice;
	}

	/**
	 * Special goods show an attribute icon.
	 */
	public boolean isSpecial() {
		return attrId > 0;
	}

	public boolean hasBadge() {
		return badgeItem != null;
	}
}
