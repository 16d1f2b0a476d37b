package com.branelia.kingdoms.uc.data;

/** The gift reward table (gift_reward.csv), loaded with the other tables. */
public final class GiftRewardTable extends RowTable {
    @Override
    public String fileName() {
        return "gift_reward.csv";
    }
}
