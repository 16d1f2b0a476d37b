package com.branelia.kingdoms.uc.data;

/** The gift pack table (gift_pack.csv), loaded with the other tables. */
public final class GiftPackTable extends RowTable {
    @Override
    public String fileName() {
        return "gift_pack.csv";
    }
}
