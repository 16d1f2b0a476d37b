package com.branelia.kingdoms.uc.data;

/** The guild donate table (guild_donate.csv), loaded with the other tables. */
public final class GuildDonateTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_donate.csv";
    }
}
