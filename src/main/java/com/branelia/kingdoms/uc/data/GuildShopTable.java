package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.logic.ShopEntry;
import com.branelia.kingdoms.uc.model.ShopGoods;

/** The guild shop's goods (guild_shop.csv: id, itemId, price, discount, requirement index). */
public final class GuildShopTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_shop.csv";
    }

    /** Goods id as the shop offers it, stock left (0: sold out). */
    public ShopEntry entry(int id, int stock) throws GameException {
        ShopGoods goods = new ShopGoods(CacheManager.getItem(intColumn(id, 1)), intColumn(id, 3), 0, null, intColumn(id, 2));
        return new ShopEntry(goods, CacheManager.coCache.getByIndex(intColumn(id, 4)), stock, stock == 0);
    }
}
