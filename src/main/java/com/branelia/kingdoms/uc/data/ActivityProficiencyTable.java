package com.branelia.kingdoms.uc.data;

/** The activity proficiency table (activity_proficiency.csv), loaded with the other tables. */
public final class ActivityProficiencyTable extends RowTable {
    @Override
    public String fileName() {
        return "activity_proficiency.csv";
    }
}
