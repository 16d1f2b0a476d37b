package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * What refreshing the guild shop costs (guild_shop_refresh.csv, one row: rmb, credit).
 */
public final class GuildShopRefreshCost extends CsvCache {
    private int currency, credit;

    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        currency = TextUtil2.readInt(sb);
        credit = TextUtil2.readInt(sb);
        return row;
    }

    @Override
    public Object keyOf(Object row) {
        return "guild_shop_refresh";
    }

    @Override
    public String fileName() {
        return "guild_shop_refresh.csv";
    }

    /** The rmb a refresh costs. */
    public int getCurrency() {
        return currency;
    }

    /** The guild credit a refresh costs. */
    public int getCredit() {
        return credit;
    }
}
