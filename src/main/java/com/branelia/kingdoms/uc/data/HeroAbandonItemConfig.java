/*
 * Reads hero_abandon_item_by_heroid.csv into HeroAbandonItemData rows, with a key range from the
 * hero id to the expire-time column.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroAbandonItemData;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class HeroAbandonItemConfig extends LoadOnceDataTable {
    /**
     * fileName() returns this static field, so assigning a new value changes the file named for
     * every instance.
     */
    public static String fileName = "hero_abandon_item_by_heroid.csv";

    @Override
    public final long keyFrom(Object item) {
        return ((HeroAbandonItemData) item).getHeroId();
    }

    @Override
    public final long keyTo(Object item) {
        return ((HeroAbandonItemData) item).getExpireTime();
    }

    @Override
    public final Object parseRow(String content) {
        HeroAbandonItemData heroAbandonItemData = new HeroAbandonItemData();
        StringBuilder sb = new StringBuilder(content);
        // Nine integer columns are read in file order from the shared builder, with expire time
        // eighth and sort ninth. Inserting a column would shift both the key end and the fields
        // after it.
        heroAbandonItemData.setHeroId(TextUtil2.readInt(sb));
        heroAbandonItemData.setSlot(TextUtil2.readInt(sb));
        heroAbandonItemData.setItemType(TextUtil2.readInt(sb));
        heroAbandonItemData.setItemId(TextUtil2.readInt(sb));
        heroAbandonItemData.setCount(TextUtil2.readInt(sb));
        heroAbandonItemData.setPriority(TextUtil2.readInt(sb));
        heroAbandonItemData.setUnlockLevel(TextUtil2.readInt(sb));
        heroAbandonItemData.setExpireTime(TextUtil2.readInt(sb));
        heroAbandonItemData.setSort(TextUtil2.readInt(sb));
        return heroAbandonItemData;
    }

    @Override
    public final String fileName() {
        return fileName;
    }
}
