package com.branelia.kingdoms.uc.data;

/** The expedition shop table (expedition_shop.csv), loaded with the other tables. */
public final class ExpeditionShopTable extends RowTable {
    @Override
    public String fileName() {
        return "expedition_shop.csv";
    }
}
