package com.branelia.kingdoms.uc.data;

/** The exchange table (exchange.csv), loaded with the other tables. */
public final class ExchangeTable extends RowTable {
    @Override
    public String fileName() {
        return "exchange.csv";
    }
}
