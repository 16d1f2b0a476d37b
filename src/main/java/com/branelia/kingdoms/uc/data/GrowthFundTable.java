package com.branelia.kingdoms.uc.data;

/** The growth fund table (growth_fund.csv), loaded with the other tables. */
public final class GrowthFundTable extends RowTable {
    @Override
    public String fileName() {
        return "growth_fund.csv";
    }
}
