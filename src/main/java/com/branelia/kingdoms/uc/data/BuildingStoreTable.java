/*
 * Maps building_store.csv rows to BuildingStore objects keyed by id, leaving all column parsing to
 * BuildingStore.fromString.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.BuildingStore;

public final class BuildingStoreTable extends LazyMapDataTable {

    @Override
    public Object keyOf(Object row) {
        return ((BuildingStore) row).getId();
    }

    @Override
    public Object parseRow(String row) {
        return BuildingStore.fromString(row);
    }

    @Override
    public String fileName() {
        return "building_store.csv";
    }

}
