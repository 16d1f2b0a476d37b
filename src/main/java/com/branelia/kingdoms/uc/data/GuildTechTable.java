package com.branelia.kingdoms.uc.data;

/** The guild tech table (guild_tech.csv), loaded with the other tables. */
public final class GuildTechTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_tech.csv";
    }
}
