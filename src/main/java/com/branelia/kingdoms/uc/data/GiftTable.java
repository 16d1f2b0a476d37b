package com.branelia.kingdoms.uc.data;

/** The gift table (gift.csv), loaded with the other tables. */
public final class GiftTable extends RowTable {
    @Override
    public String fileName() {
        return "gift.csv";
    }
}
