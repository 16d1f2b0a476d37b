package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;

import java.util.ArrayList;

/**
 * A table kept as its rows in file order, each row keyed by primaryKey and secondaryKey together.
 */
public abstract class DataTable extends CsvCache {
    protected ArrayList rows = new ArrayList();

    public abstract long primaryKey(Object row);

    public abstract long secondaryKey(Object row);

    @Override
    public Object keyOf(Object row) {
        return primaryKey(row) + ":" + secondaryKey(row);
    }

    @Override
    protected void addRow(String line) {
        Object row = parseRow(line);
        rows.add(row);
        putEntry(row);
    }

    @Override
    public synchronized void load() throws GameException {
        rows = new ArrayList();
        super.load();
    }
}
