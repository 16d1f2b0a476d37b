package com.branelia.kingdoms.uc.data;

/** The activity task item reward table (activity_task_item_reward.csv), loaded with the other tables. */
public final class ActivityTaskItemRewardTable extends RowTable {
    @Override
    public String fileName() {
        return "activity_task_item_reward.csv";
    }
}
