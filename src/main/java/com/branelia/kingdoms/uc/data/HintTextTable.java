package com.branelia.kingdoms.uc.data;

/** The hint text table (hint_text.csv), loaded with the other tables. */
public final class HintTextTable extends RowTable {
    @Override
    public String fileName() {
        return "hint_text.csv";
    }
}
