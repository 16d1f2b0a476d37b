package com.branelia.kingdoms.uc.data;

/** The legion cache (legion.csv), loaded with the other tables. */
public final class LegionCache extends RowTable {
    @Override
    public String fileName() {
        return "legion.csv";
    }
}
