/*
 * Caches guild_unit.csv as GuildUnitData keyed by level and gathers every unit unlocked at or
 * below a given level.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.GuildUnitData;
import com.branelia.kingdoms.uc.util.TextUtil2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class GuildUnitConfig extends CsvCache {
    @Override
    public final Object parseRow(String content) {
        StringBuilder sb = new StringBuilder(content);
        GuildUnitData guildUnitData = new GuildUnitData();
        guildUnitData.setLevel(TextUtil2.readInt(sb));
        guildUnitData.setUnitId(TextUtil2.readInt(sb));
        guildUnitData.setTrainTime(TextUtil2.readInt(sb));
        return guildUnitData;
    }

    @Override
    public final Object keyOf(Object item) {
        return ((GuildUnitData) item).getLevel();
    }

    /**
     * Includes each cached unit whose level is at or below the argument, in the map's iteration
     * order. With units at levels 1, 3 and 5, a level of 3 yields the first two, and a level below
     * 1 yields an empty list.
     */
    public final List loadSegment(int currentlevel) {
        List rightUnit = new ArrayList();
        for (GuildUnitData guildUnitData : (Collection<GuildUnitData>) this.entries.values()) {
            if (guildUnitData.getLevel() <= currentlevel) {
                rightUnit.add(guildUnitData);
            }
        }
        return rightUnit;
    }

    @Override
    public final String fileName() {
        return "guild_unit.csv";
    }
}
