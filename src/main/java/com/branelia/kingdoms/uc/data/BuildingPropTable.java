/*
 * Building level rows from building_prop.csv, indexed a second time by building id in a TreeMap so
 * that all levels of one building can be looked up together. load rebuilds this index, and
 * putEntry adds each row to both the base cache and the index. The lookups by level and by type
 * read through loadSegment.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BuildingLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class BuildingPropTable extends CsvCache {
    /**
     * Null until load runs, so any lookup before that throws NullPointerException. The map is
     * sorted, so listByType returns buildings in ascending id order.
     */
    private TreeMap byBuildingId;
    /**
     * Returns the last row of the building that has this level, or null if none does.
     */
    public final BuildingLevel findByLevel(int buildingId, short level) {
        BuildingLevel ret = null;
        List list = loadSegment(buildingId);
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            BuildingLevel buildingLevel = (BuildingLevel) iterator.next();
            if (buildingLevel.getLevel() == level)
                ret = buildingLevel;
        }

        return ret;
    }

    @Override
    public final Object keyOf(Object o) {
        return ((BuildingLevel) o).getId();
    }

    @Override
    public final Object parseRow(String row) {
        return BuildingLevel.parse(row);
    }

    @Override
    public final String fileName() {
        return "building_prop.csv";
    }

    public final List loadSegment(int buildingId) {
        // Returns the stored list itself for a known id, or a new empty list for an unknown one.
        return byBuildingId.containsKey(buildingId)? (List)byBuildingId.get(buildingId): new ArrayList();
    }

    public final List listByType(short buildingType) {
        List list = new ArrayList();
        for (Iterator iterator = byBuildingId.keySet().iterator(); iterator.hasNext();) {
            int id = ((Integer) iterator.next()).intValue();
            BuildingLevel defaultLevel = getDefault(id);
            if (defaultLevel != null && defaultLevel.getType() == buildingType)
                list.add(defaultLevel);
        }

        return list;
    }

    /**
     * Returns the building's level-1 row (the last one if there are several), or null.
     */
    public final BuildingLevel getDefault(int buildingId) {
        List list = loadSegment(buildingId);
        BuildingLevel ret = null;
        for (Iterator iterator = list.iterator(); iterator.hasNext();) {
            BuildingLevel buildingLevel = (BuildingLevel) iterator.next();
            if (buildingLevel.getLevel() == 1)
                ret = buildingLevel;
        }

        return ret;
    }

    @Override
    public final void load() throws GameException {
        // The index is replaced before super.load so that a reload does not append rows to the old
        // lists.
        byBuildingId = new TreeMap();
        super.load();
    }

    @Override
    protected final void putEntry(Object entry) {
        super.putEntry(entry);
        BuildingLevel propInfo = (BuildingLevel) entry;
        if (!byBuildingId.containsKey(propInfo.getBuildingId()))
            byBuildingId.put(propInfo.getBuildingId(), new ArrayList());
        ((ArrayList) byBuildingId.get(propInfo.getBuildingId())).add(propInfo);
    }
}
