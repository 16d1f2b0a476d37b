package com.branelia.kingdoms.uc.data;

/** The country reward table (country_reward.csv), loaded with the other tables. */
public final class CountryRewardTable extends RowTable {
    @Override
    public String fileName() {
        return "country_reward.csv";
    }
}
