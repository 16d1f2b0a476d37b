package com.branelia.kingdoms.uc.data;

/** The guild rank table (guild_rank.csv), loaded with the other tables. */
public final class GuildRankTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_rank.csv";
    }
}
