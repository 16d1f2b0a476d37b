package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A table whose rows parse (parseRow gets the whole line) into model objects, keyed by the number
 * in their first column and also kept in file order.
 */
public abstract class ModelTable extends CsvCache {
    protected ArrayList rows = new ArrayList();

    @Override
    public Object keyOf(Object row) {
        return null; // rows are keyed by their first column in addRow
    }

    @Override
    protected void addRow(String line) {
        Object row = parseRow(line);
        if (entries == null)
            entries = new HashMap();
        entries.put(Integer.valueOf(TextUtil2.readInt(new StringBuilder(line))), row);
        rows.add(row);
    }

    @Override
    public synchronized void load() throws GameException {
        rows = new ArrayList();
        super.load();
    }

    /** Every row in file order. */
    public List getAll() {
        return rows;
    }

    public boolean contains(long id) {
        return entries != null && entries.containsKey(Integer.valueOf((int) id));
    }

    /** The row of this id; GameException when absent. */
    public Object get(int id) throws GameException {
        return getEntry(Integer.valueOf(id));
    }

    /** The row of this id, or null. */
    protected final Object find(int id) {
        return entries == null ? null : entries.get(Integer.valueOf(id));
    }
}
