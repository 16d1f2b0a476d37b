package com.branelia.kingdoms.uc.data;

/** The holy level table (holy_level.csv), loaded with the other tables. */
public final class HolyLevelTable extends RowTable {
    @Override
    public String fileName() {
        return "holy_level.csv";
    }
}
