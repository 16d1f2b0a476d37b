/*
 * Loads building_type.csv into BuildingType entries keyed by type number, and can return them as a
 * list sorted by that type.
 */
package com.branelia.kingdoms.uc.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.branelia.kingdoms.uc.model.BuildingType;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class BuildingTypeTable extends CsvCache {

    @Override
    public Object keyOf(Object bt) {
        return ((BuildingType) bt).getType();
    }

    @Override
    public Object parseRow(String row) {
        BuildingType type = new BuildingType();
        StringBuilder sbuf = new StringBuilder(row);
        type.setType(TextUtil2.readShort(sbuf));
        type.setName(TextUtil2.readString(sbuf));
        type.setDesc(TextUtil2.readString(sbuf));
        type.setImage(TextUtil2.readString(sbuf));
        // The sort order is read as text and then parsed, so a non-numeric field throws
        // NumberFormatException.
        type.setSortOrder(Integer.valueOf(TextUtil2.readString(sbuf)).intValue());
        return type;
    }

    @Override
    public String fileName() {
        return "building_type.csv";
    }

    /**
     * Returns a new list copied from the cached entries and ordered by ascending type through
     * TypeComparator, not by the sort order column.
     */
    public List getSortedTypes() {
        List types = new ArrayList<BuildingType>();
        types.addAll(entries.values());
        Collections.sort(types, new TypeComparator());
        return types;
    }
}
