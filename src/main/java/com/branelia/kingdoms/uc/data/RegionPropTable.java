package com.branelia.kingdoms.uc.data;

/** The region prop table (region_prop.csv), loaded with the other tables. */
public final class RegionPropTable extends RowTable {
    @Override
    public String fileName() {
        return "region_prop.csv";
    }
}
