package com.branelia.kingdoms.uc.data;

/** The guild boss table (guild_boss.csv), loaded with the other tables. */
public final class GuildBossTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_boss.csv";
    }
}
