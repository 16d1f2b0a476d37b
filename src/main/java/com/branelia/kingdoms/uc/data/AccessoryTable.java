package com.branelia.kingdoms.uc.data;

/** The accessory table (accessory.csv), loaded with the other tables. */
public final class AccessoryTable extends RowTable {
    @Override
    public String fileName() {
        return "accessory.csv";
    }
}
