package com.branelia.kingdoms.uc.data;

/** The guild task table (guild_task.csv), loaded with the other tables. */
public final class GuildTaskTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_task.csv";
    }
}
