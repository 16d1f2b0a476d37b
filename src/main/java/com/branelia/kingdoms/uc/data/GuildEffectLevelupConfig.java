/*
 * Turns each line of guild_effect_levelup.csv into an ItemOption and exposes its key range, which
 * runs from the type column to the minimum-level column.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ItemOption;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class GuildEffectLevelupConfig extends LoadOnceDataTable {
    @Override
    public final Object parseRow(String content) {
        ItemOption item = new ItemOption();
        StringBuilder sb = new StringBuilder(content);
        // The nine fields are read in file column order from one shared builder: seven integers,
        // then two strings. Reordering these calls would shift every later field.
        item.setType(TextUtil2.readInt(sb));
        item.setMinLevel(TextUtil2.readInt(sb));
        item.setRequired(TextUtil2.readInt(sb));
        item.setCount(TextUtil2.readInt(sb));
        item.setValue(TextUtil2.readInt(sb));
        item.setMax(TextUtil2.readInt(sb));
        item.setBonus(TextUtil2.readInt(sb));
        item.setName(TextUtil2.readString(sb));
        item.setDescription(TextUtil2.readString(sb));
        return item;
    }

    @Override
    public final long keyFrom(Object item) {
        // The start of the key range is the type; the end, given by keyTo, is the minimum level.
        return ((ItemOption) item).getType();
    }

    @Override
    public final long keyTo(Object item) {
        return ((ItemOption) item).getMinLevel();
    }

    @Override
    public final String fileName() {
        return "guild_effect_levelup.csv";
    }
}
