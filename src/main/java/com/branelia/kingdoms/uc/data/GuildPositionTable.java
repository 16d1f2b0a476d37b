package com.branelia.kingdoms.uc.data;

/** The guild position table (guild_position.csv), loaded with the other tables. */
public final class GuildPositionTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_position.csv";
    }
}
