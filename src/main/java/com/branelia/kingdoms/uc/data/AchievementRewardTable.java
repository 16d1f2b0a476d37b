package com.branelia.kingdoms.uc.data;

/** The achievement reward table (achievement_reward.csv), loaded with the other tables. */
public final class AchievementRewardTable extends RowTable {
    @Override
    public String fileName() {
        return "achievement_reward.csv";
    }
}
