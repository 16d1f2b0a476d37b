package com.branelia.kingdoms.uc.data;

/** The troop type table (troop_type.csv), loaded with the other tables. */
public final class TroopTypeTable extends RowTable {
    @Override
    public String fileName() {
        return "troop_type.csv";
    }
}
