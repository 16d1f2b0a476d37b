package com.branelia.kingdoms.uc.data;

/** The unit cache (unit.csv), loaded with the other tables. */
public final class UnitCache extends RowTable {
    @Override
    public String fileName() {
        return "unit.csv";
    }
}
