package com.branelia.kingdoms.uc.data;

/** The activity quality ratio table (activity_quality_ratio.csv), loaded with the other tables. */
public final class ActivityQualityRatioTable extends RowTable {
    @Override
    public String fileName() {
        return "activity_quality_ratio.csv";
    }
}
