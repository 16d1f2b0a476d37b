package com.branelia.kingdoms.uc.data;

/** The boss reward table (boss_reward.csv), loaded with the other tables. */
public final class BossRewardTable extends RowTable {
    @Override
    public String fileName() {
        return "boss_reward.csv";
    }
}
