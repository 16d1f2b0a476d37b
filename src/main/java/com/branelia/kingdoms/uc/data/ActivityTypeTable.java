package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ActType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The activity types (activity_type.csv: ActType rows), keyed by id; the event page lists them. */
public final class ActivityTypeTable extends CsvCache {
    @Override
    public Object parseRow(String row) {
        return ActType.parse(row);
    }

    @Override
    public Object keyOf(Object row) {
        return ((ActType) row).getId();
    }

    @Override
    public String fileName() {
        return "activity_type.csv";
    }

    /** Every activity type, by id. */
    public List getAll() {
        List list = entries == null ? new ArrayList() : new ArrayList(entries.values());
        Collections.sort(list, new Comparator() {
            public int compare(Object a, Object b) {
                return ((ActType) a).getId() - ((ActType) b).getId();
            }
        });
        return list;
    }
}
