package com.branelia.kingdoms.uc.data;

/** The event reward table (event_reward.csv), loaded with the other tables. */
public final class EventRewardTable extends RowTable {
    @Override
    public String fileName() {
        return "event_reward.csv";
    }
}
