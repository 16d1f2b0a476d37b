package com.branelia.kingdoms.uc.model;

/**
 * A cell of the item shop: the item, its discount in percent and the VIP level it needs. An empty
 * cell has no item.
 */
public final class ShopItem {
	private Item	item;
	private int	discount;
	private int	vipLevel;

	public Item getItem() {
		return item;
	}

	public int getDiscount() {
		return discount;
	}

	public int getVipLevel() {
		return vipLevel;
	}

	public ShopItem() {
		this.discount = 100;
	}

	public ShopItem(Item item, int discount, int vipLevel) {
		this.item = item;
		this.discount = discount;
		this.vipLevel = vipLevel;
	}
}
