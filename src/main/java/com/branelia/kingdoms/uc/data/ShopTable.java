package com.branelia.kingdoms.uc.data;

/** The shop table (shop.csv), loaded with the other tables. */
public final class ShopTable extends RowTable {
    @Override
    public String fileName() {
        return "shop.csv";
    }
}
