/*
 * Caches guild_prop.csv as GuildPropData keyed by id. It finds the entry that covers a given level
 * by scanning each cached entry's maximum level.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;

import com.branelia.kingdoms.uc.model.GuildPropData;
import com.branelia.kingdoms.uc.util.TextUtil2;
import java.util.Map;
import java.util.Set;

public final class GuildPropConfig extends CsvCache {
    @Override
    public final Object parseRow(String content) {
        GuildPropData guildProp = new GuildPropData();
        StringBuilder sb = new StringBuilder(content);
        guildProp.setId(TextUtil2.readInt(sb));
        guildProp.setSubId(TextUtil2.readInt(sb));
        guildProp.setMaxLevel(TextUtil2.readInt(sb));
        guildProp.setMaxMembers(TextUtil2.readInt(sb));
        guildProp.setMaxExp(TextUtil2.readInt(sb));
        return guildProp;
    }

    @Override
    public final Object keyOf(Object item) {
        return ((GuildPropData) item).getId();
    }

    // first entry whose max level is not below the given value
    public final GuildPropData getByLevel(int effectId) throws GameException {
        // With no loaded entries this throws, building the message from the file name, the
        // inherited message parts and the requested value.
        if (entries == null)
            throw new GameException(fileName() + errorMsg + effectId + "," + errorMsgExt);
        // The scan follows the map's own iteration order, so the first hit depends on that order.
        // With max levels 10 then 20, a value of 15 skips the first entry and returns the second.
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            GuildPropData data = (GuildPropData) entry.getValue();
            if (effectId <= data.getMaxLevel()) {
                return data;
            }
        }
        // A value above every max level, such as 25 in that example, gives null, so callers must
        // check for it.
        return null;
    }

    @Override
    public final String fileName() {
        return "guild_prop.csv";
    }
}
