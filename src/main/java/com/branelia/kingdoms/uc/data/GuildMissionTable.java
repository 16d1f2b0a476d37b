package com.branelia.kingdoms.uc.data;

/** The guild mission table (guild_mission.csv), loaded with the other tables. */
public final class GuildMissionTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_mission.csv";
    }
}
