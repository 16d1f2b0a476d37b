package com.branelia.kingdoms.uc.data;

/** The cavalry shop table (cavalry_shop.csv), loaded with the other tables. */
public final class CavalryShopTable extends RowTable {
    @Override
    public String fileName() {
        return "cavalry_shop.csv";
    }
}
