/*
 * Caches guild_quest.csv as GuildQuestData keyed by id, reading fifteen columns from each line.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.GuildQuestData;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class GuildQuestConfig extends CsvCache {
    @Override
    public final Object parseRow(String content) {
        StringBuilder sb = new StringBuilder(content);
        GuildQuestData guildQuestData = new GuildQuestData();
        // Reads run left to right from the shared builder: five integers, the two skipped columns,
        // points and time, then text fields. Sequence is the lone integer among the trailing text
        // columns. Keep this order in step with the file's columns.
        guildQuestData.setId(TextUtil2.readInt(sb));
        guildQuestData.setGroup(TextUtil2.readInt(sb));
        guildQuestData.setCondition(TextUtil2.readInt(sb));
        guildQuestData.setReward(TextUtil2.readInt(sb));
        guildQuestData.setTarget(TextUtil2.readInt(sb));
        // two unused columns
        TextUtil2.readString(sb);
        TextUtil2.readString(sb);
        guildQuestData.setPoints(TextUtil2.readInt(sb));
        guildQuestData.setTime(TextUtil2.readInt(sb));
        guildQuestData.setName(TextUtil2.readString(sb));
        guildQuestData.setDesc(TextUtil2.readString(sb));
        guildQuestData.setIcon(TextUtil2.readString(sb));
        // Sequence sits in the thirteenth column, between icon and link.
        guildQuestData.setSequence(TextUtil2.readInt(sb));
        guildQuestData.setLink(TextUtil2.readString(sb));
        guildQuestData.setHint(TextUtil2.readString(sb));
        return guildQuestData;
    }

    @Override
    public final Object keyOf(Object item) {
        // The cache key is the id read from the first column.
        return ((GuildQuestData) item).getId();
    }

    @Override
    public final String fileName() {
        return "guild_quest.csv";
    }
}
