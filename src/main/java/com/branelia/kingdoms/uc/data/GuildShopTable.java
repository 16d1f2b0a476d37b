package com.branelia.kingdoms.uc.data;

/** The guild shop table (guild_shop.csv), loaded with the other tables. */
public final class GuildShopTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_shop.csv";
    }
}
