package com.branelia.kingdoms.uc.data;

/** The ladder reward table (ladder_reward.csv), loaded with the other tables. */
public final class LadderRewardTable extends RowTable {
    @Override
    public String fileName() {
        return "ladder_reward.csv";
    }
}
