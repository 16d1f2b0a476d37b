package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.model.ShopItem;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** The item shop's goods (shop.csv: id, itemId, discount in percent, the VIP level it needs), loaded with the other tables. */
public final class ShopTable extends RowTable {
    @Override
    public String fileName() {
        return "shop.csv";
    }

    /** The goods on sale in row order, one ShopItem a row whose item is known. */
    public List goods() {
        List list = new ArrayList();
        if (entries != null)
            for (Object id : new TreeSet(entries.keySet())) {
                int row = (Integer) id;
                Item item = CacheManager.getItem(intColumn(row, 1));
                if (item != null)
                    list.add(new ShopItem(item, intColumn(row, 2), intColumn(row, 3)));
            }
        return list;
    }
}
