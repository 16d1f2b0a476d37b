package com.branelia.kingdoms.uc.data;

/** The country table (country.csv), loaded with the other tables. */
public final class CountryTable extends RowTable {
    @Override
    public String fileName() {
        return "country.csv";
    }
}
