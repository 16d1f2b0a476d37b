package com.branelia.kingdoms.uc.data;

/** The sect shop table (sect_shop.csv), loaded with the other tables. */
public final class SectShopTable extends RowTable {
    @Override
    public String fileName() {
        return "sect_shop.csv";
    }
}
