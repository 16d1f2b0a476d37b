/*
 * Caches guild_quest_type.csv as GuildQuestTypeData keyed by a long id and hands out every cached
 * entry as a list.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.GuildQuestTypeData;
import com.branelia.kingdoms.uc.util.TextUtil2;
import java.util.ArrayList;
import java.util.List;

public final class GuildQuestTypeConfig extends CsvCache {
    @Override
    public final Object parseRow(String content) {
        GuildQuestTypeData guildQuestTypeData = new GuildQuestTypeData();
        StringBuilder sb = new StringBuilder(content);
        // The id is the only long-valued column; the rest are name, description and icon text.
        guildQuestTypeData.setId(TextUtil2.readLong(sb));
        guildQuestTypeData.setName(TextUtil2.readString(sb));
        guildQuestTypeData.setDesc(TextUtil2.readString(sb));
        guildQuestTypeData.setIcon(TextUtil2.readString(sb));
        return guildQuestTypeData;
    }

    @Override
    public final Object keyOf(Object item) {
        return ((GuildQuestTypeData) item).getId();
    }

    @Override
    public final String fileName() {
        return "guild_quest_type.csv";
    }

    public final List getAll() {
        // A fresh list is filled on each call, so adding or removing items in it leaves the cache
        // unchanged, though the items themselves are shared. The order follows the map's
        // iteration.
        List result = new ArrayList();
        result.addAll(this.entries.values());
        return result;
    }
}
