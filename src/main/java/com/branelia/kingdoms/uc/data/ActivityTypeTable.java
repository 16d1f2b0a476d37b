package com.branelia.kingdoms.uc.data;

/** The activity type table (activity_type.csv), loaded with the other tables. */
public final class ActivityTypeTable extends RowTable {
    @Override
    public String fileName() {
        return "activity_type.csv";
    }
}
