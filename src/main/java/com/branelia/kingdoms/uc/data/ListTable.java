package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A table whose rows carry two keys: keyFrom groups them (listByKey) and keyTo orders them within
 * a group. rows holds every row in file order; entries maps the pair of keys to its row (findRow).
 * Joins: the first commit also named this hook pair idOf/secondaryIdOf,
 * getRecordId/getRecordDescription, getSortKey/getRowId, getStartValue/getEndValue,
 * primaryKey/secondaryKey, getId/getSortKey and getGroupKey/getSubKey, and the row list items.
 */
public abstract class ListTable extends CsvCache {
    protected ArrayList rows = new ArrayList();

    public abstract long keyFrom(Object row);

    public abstract long keyTo(Object row);

    @Override
    public Object keyOf(Object row) {
        return keyFrom(row) + ":" + keyTo(row);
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

    /**
     * The row with both keys, or null.
     */
    public Object findRow(long from, long to) {
        return entries == null ? null : entries.get(from + ":" + to);
    }

    /**
     * The rows whose keyFrom is key, ordered by keyTo; empty when there are none.
     */
    public List listByKey(long key) {
        List list = new ArrayList();
        for (Object row : rows) {
            if (keyFrom(row) == key)
                list.add(row);
        }
        Collections.sort(list, new Comparator() {
            public int compare(Object a, Object b) {
                long x = keyTo(a), y = keyTo(b);
                return x < y ? -1 : (x == y ? 0 : 1);
            }
        });
        return list;
    }

    /**
     * In the group of key, the row with the highest keyTo not above value, or null. Example: rows
     * with keyTo 0, 100 and 300 give the 100 row for a value of 250.
     */
    public Object findRange(long key, long value) {
        Object found = null;
        for (Object row : listByKey(key)) {
            if (keyTo(row) > value)
                break;
            found = row;
        }
        return found;
    }
}
