package com.branelia.kingdoms.uc.data;

/** The feature open table (feature_open.csv), loaded with the other tables. */
public final class FeatureOpenTable extends RowTable {
    @Override
    public String fileName() {
        return "feature_open.csv";
    }
}
