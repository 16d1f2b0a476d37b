package com.branelia.kingdoms.uc.data;

/** The armor table (armor.csv), loaded with the other tables. */
public final class ArmorTable extends RowTable {
    @Override
    public String fileName() {
        return "armor.csv";
    }
}
