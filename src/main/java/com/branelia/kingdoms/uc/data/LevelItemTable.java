package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a building level brings (level_item.csv: level id, item id).
 */
public final class LevelItemTable extends ListTable {
    @Override
    public Object parseRow(String row) {
        return row.split(",", -1);
    }

    @Override
    public long keyFrom(Object row) {
        return Long.parseLong(((String[]) row)[0].trim());
    }

    @Override
    public long keyTo(Object row) {
        return Long.parseLong(((String[]) row)[1].trim());
    }

    @Override
    public String fileName() {
        return "level_item.csv";
    }

    /** The level's items in item id order; an item missing from propItemTable is left out. */
    public List<Item> getItems(int levelId) {
        List<Item> items = new ArrayList<Item>();
        for (Object row : listByKey(levelId)) {
            Item item = CacheManager.getItem((int) keyTo(row));
            if (item != null)
                items.add(item);
        }
        return items;
    }
}
