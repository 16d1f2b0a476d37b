package com.branelia.kingdoms.uc.data;

/** The lottery table (lottery.csv), loaded with the other tables. */
public final class LotteryTable extends RowTable {
    @Override
    public String fileName() {
        return "lottery.csv";
    }
}
