package com.branelia.kingdoms.uc.data;

/**
 * The palaces (gardens) a user may own (palace.csv), keyed by id; rows are String[] columns.
 */
public final class PalaceTable extends RowTable {
    @Override
    public String fileName() {
        return "palace.csv";
    }
}
