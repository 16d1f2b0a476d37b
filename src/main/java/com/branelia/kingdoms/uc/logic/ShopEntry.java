package com.branelia.kingdoms.uc.logic;

import com.branelia.kingdoms.uc.model.ShopGoods;
import com.branelia.kingdoms.uc.model.ShopRequirement;

/**
 * One cell of the guild shop: the goods on sale, what the guild level and prestige must reach to
 * buy it, how many the cell holds and whether they are sold out. new ShopEntry() is an empty cell
 * (the grid's padding). Join: GuildShopPage's PlaceholderItem -> ShopEntry.
 */
public final class ShopEntry {
	private ShopGoods shopData;
	private ShopRequirement requirement;
	private int count;
	private boolean soldOut;

	public ShopEntry() {
	}

	public ShopEntry(ShopGoods shopData, ShopRequirement requirement, int count, boolean soldOut) {
		this.shopData = shopData;
		this.requirement = requirement;
		this.count = count;
		this.soldOut = soldOut;
	}

	public ShopGoods getShopData() {
		return shopData;
	}

	/** The goods' id in the shop: the id of the item on sale. */
	public int getId() {
		return shopData.getItem().getId();
	}

	public ShopRequirement getRequirement() {
		return requirement;
	}

	public int getCount() {
		return count;
	}

	public boolean isSoldOut() {
		return soldOut;
	}
}
