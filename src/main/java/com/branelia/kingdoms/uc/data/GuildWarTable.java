package com.branelia.kingdoms.uc.data;

/** The guild war table (guild_war.csv), loaded with the other tables. */
public final class GuildWarTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_war.csv";
    }
}
