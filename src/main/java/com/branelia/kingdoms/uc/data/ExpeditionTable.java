package com.branelia.kingdoms.uc.data;

/** The expedition table (expedition.csv), loaded with the other tables. */
public final class ExpeditionTable extends RowTable {
    @Override
    public String fileName() {
        return "expedition.csv";
    }
}
