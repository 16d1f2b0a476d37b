package com.branelia.kingdoms.uc.data;

/** The country prop table (country_prop.csv), loaded with the other tables. */
public final class CountryPropTable extends RowTable {
    @Override
    public String fileName() {
        return "country_prop.csv";
    }
}
