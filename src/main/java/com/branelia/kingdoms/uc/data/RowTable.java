package com.branelia.kingdoms.uc.data;

/**
 * A table read as plain columns: each row is its String[] of fields, keyed by the number in the
 * first column. Tables that only need their rows loaded use it as it is.
 */
public abstract class RowTable extends CsvCache {
    @Override
    public Object parseRow(String row) {
        return row.split(",", -1);
    }

    @Override
    public Object keyOf(Object row) {
        return Integer.valueOf(((String[]) row)[0].trim());
    }

    /** Column col (0 is the key) of row id, or "" when either is absent. */
    protected final String column(int id, int col) {
        String[] row = entries == null ? null : (String[]) entries.get(Integer.valueOf(id));
        return row == null || col >= row.length ? "" : row[col];
    }

    /** Column col of row id as a number; 0 when absent or empty. */
    protected final int intColumn(int id, int col) {
        String s = column(id, col).trim();
        return s.length() == 0 ? 0 : Integer.parseInt(s);
    }
}
