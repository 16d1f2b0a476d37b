package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.CityInfo;

import java.util.HashMap;

/**
 * The world map table (map.csv) and the cities loaded while playing, by city id.
 */
public final class MapCache extends RowTable {
    private final HashMap<Integer, CityInfo> cities = new HashMap<Integer, CityInfo>();

    @Override
    public String fileName() {
        return "map.csv";
    }

    public void put(CityInfo info) {
        cities.put(info.getId(), info);
    }
}
