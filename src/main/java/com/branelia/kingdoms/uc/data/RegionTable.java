package com.branelia.kingdoms.uc.data;

/** The region table (region.csv), loaded with the other tables. */
public final class RegionTable extends RowTable {
    @Override
    public String fileName() {
        return "region.csv";
    }
}
