package com.branelia.kingdoms.uc.data;

/** The display text table (display_text.csv), loaded with the other tables. */
public final class DisplayTextTable extends RowTable {
    @Override
    public String fileName() {
        return "display_text.csv";
    }
}
