package com.branelia.kingdoms.uc.data;

/** The expedition reward table (expedition_reward.csv), loaded with the other tables. */
public final class ExpeditionRewardTable extends RowTable {
    @Override
    public String fileName() {
        return "expedition_reward.csv";
    }
}
