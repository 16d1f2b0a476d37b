package com.branelia.kingdoms.uc.data;

/** The activity reward table (activity_reward.csv), loaded with the other tables. */
public final class ActivityRewardTable extends RowTable {
    @Override
    public String fileName() {
        return "activity_reward.csv";
    }
}
