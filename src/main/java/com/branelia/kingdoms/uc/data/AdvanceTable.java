package com.branelia.kingdoms.uc.data;

/** The advance table (advance.csv), loaded with the other tables. */
public final class AdvanceTable extends RowTable {
    @Override
    public String fileName() {
        return "advance.csv";
    }
}
