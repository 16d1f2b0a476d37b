package com.branelia.kingdoms.uc.data;

/** The guild icon table (guild_icon.csv), loaded with the other tables. */
public final class GuildIconTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_icon.csv";
    }
}
