package com.branelia.kingdoms.uc.data;

/** The activity task prop table (activity_task_prop.csv), loaded with the other tables. */
public final class ActivityTaskPropTable extends RowTable {
    @Override
    public String fileName() {
        return "activity_task_prop.csv";
    }
}
