/*
 * Reads guild_quest_donate.csv into GuildMission rows, with a key range from the id column to the
 * level column.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.GuildMission;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class GuildQuestDonateConfig extends ListTable {
    @Override
    public final Object parseRow(String content) {
        GuildMission guildMission = new GuildMission();
        StringBuilder sb = new StringBuilder(content);
        // Seven integer columns are read first and the name and description last, all in file
        // order from one builder. A new column must be read at its exact position.
        guildMission.setId(TextUtil2.readInt(sb));
        guildMission.setLevel(TextUtil2.readInt(sb));
        guildMission.setTargetCount(TextUtil2.readInt(sb));
        guildMission.setIconId(TextUtil2.readInt(sb));
        guildMission.setRewardId(TextUtil2.readInt(sb));
        guildMission.setDonateAmount(TextUtil2.readInt(sb));
        guildMission.setDuration(TextUtil2.readInt(sb));
        guildMission.setName(TextUtil2.readString(sb));
        guildMission.setDescription(TextUtil2.readString(sb));
        return guildMission;
    }

    @Override
    public final long keyFrom(Object item) {
        // Both keys are widened to long; keyTo uses the level.
        return (long) ((GuildMission) item).getId();
    }

    @Override
    public final long keyTo(Object item) {
        return (long) ((GuildMission) item).getLevel();
    }

    @Override
    public final String fileName() {
        return "guild_quest_donate.csv";
    }
}
