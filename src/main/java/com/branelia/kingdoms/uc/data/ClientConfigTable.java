package com.branelia.kingdoms.uc.data;

/**
 * The client settings dictionary (client_config.csv): rows "group,sub,value", read by the pair.
 * It is the first table loaded, so its file is segment 1, the one that carries the keys.
 */
public final class ClientConfigTable extends ListTable {
    @Override
    public Object parseRow(String row) {
        return row.split(",", 3);
    }

    @Override
    public long keyFrom(Object row) {
        return Long.parseLong(((String[]) row)[0].trim());
    }

    @Override
    public long keyTo(Object row) {
        return Long.parseLong(((String[]) row)[1].trim());
    }

    @Override
    public String fileName() {
        return "client_config.csv";
    }

    /** The value of (group, sub), or "" when there is none. */
    public String getText(int group, int sub) {
        String[] row = (String[]) findRow(group, sub);
        return row == null || row.length < 3 ? "" : row[2];
    }

    /** The value of (group, sub) as a number; 0 when there is none. */
    public int getInt(int group, int sub) {
        String s = getText(group, sub).trim();
        return s.length() == 0 ? 0 : Integer.parseInt(s);
    }
}
