package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.BuildingInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The dungeon units (dungeon.csv), keyed by id: their kind, name text and drop rate.
 */
public final class DungeonTable extends CsvCache {
    @Override
    public Object parseRow(String row) {
        return BuildingInfo.parse(row);
    }

    @Override
    public Object keyOf(Object row) {
        return ((BuildingInfo) row).getId();
    }

    @Override
    public String fileName() {
        return "dungeon.csv";
    }

    /** Every row in id order. */
    public List getAll() {
        List list = new ArrayList(entries.values());
        Collections.sort(list, new Comparator() {
            public int compare(Object a, Object b) {
                return ((BuildingInfo) a).getId() - ((BuildingInfo) b).getId();
            }
        });
        return list;
    }
}
