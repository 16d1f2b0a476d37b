package com.branelia.kingdoms.uc.data;

/** The activity task resource reward table (activity_task_resource_reward.csv), loaded with the other tables. */
public final class ActivityTaskResourceRewardTable extends RowTable {
    @Override
    public String fileName() {
        return "activity_task_resource_reward.csv";
    }
}
