package com.branelia.kingdoms.uc.data;

/** The holy reward table (holy_reward.csv), loaded with the other tables. */
public final class HolyRewardTable extends RowTable {
    @Override
    public String fileName() {
        return "holy_reward.csv";
    }
}
