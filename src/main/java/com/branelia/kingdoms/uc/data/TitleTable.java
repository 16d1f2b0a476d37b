package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.WorldEntry;

/**
 * The titles (title.csv: id, title, level), keyed by id.
 */
public final class TitleTable extends CsvCache {
    @Override
    public Object parseRow(String row) {
        return WorldEntry.parse(row);
    }

    @Override
    public Object keyOf(Object row) {
        return ((WorldEntry) row).getId();
    }

    @Override
    public String fileName() {
        return "title.csv";
    }
}
