package com.branelia.kingdoms.uc.data;

/** The camp city table (camp_city.csv), loaded with the other tables. */
public final class CampCityTable extends RowTable {
    @Override
    public String fileName() {
        return "camp_city.csv";
    }
}
