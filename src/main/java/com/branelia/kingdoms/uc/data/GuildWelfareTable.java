package com.branelia.kingdoms.uc.data;

/** The guild welfare table (guild_welfare.csv), loaded with the other tables. */
public final class GuildWelfareTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_welfare.csv";
    }
}
