// Stand-in for the game's server (not rebuilt): see GameServer.
package com.branelia.kingdoms.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The map the player's requests of messages A-F act on (PlayerState.world): COUNTRIES countries,
 * CITIES cities of FIEFS_PER_CITY fiefs each, their buildings and troops. Fief 1 is the player's
 * home; the others are held by NPC lords (lord id 10000 + fief id) with a garrison.
 */
final class FiefWorld {
    static final int COUNTRIES = 3;
    static final int CITIES = 4;
    static final int FIEFS_PER_CITY = 9;
    static final long NPC_LORD = 10000L;
    /** Troop types 1..3; a fief's troops are counted per type. */
    static final int TROOP_TYPES = 3;

    static final class Building {
        final int id;
        final int model;
        int level = 1;
        int order;
        boolean damaged;

        Building(int id, int model) {
            this.id = id;
            this.model = model;
        }
    }

    static final class Fief {
        final long id;
        final int cityId;
        final int position;
        int countryId;
        long lordId;
        boolean mine;
        int level = 1;
        boolean auto;
        int defense;
        int code;
        int official;
        int itemsUsed;
        List<Integer> groups = new ArrayList<Integer>();
        final Map<Integer, Building> buildings = new TreeMap<Integer, Building>();
        final Map<Integer, Integer> troops = new TreeMap<Integer, Integer>();
        final Set<Integer> claimedLevels = new HashSet<Integer>();
        /** Heroes (their kinds) fallen in its battles, waiting in its grave to be revived. */
        final List<Integer> souls = new ArrayList<Integer>();
        long collectedAt = System.currentTimeMillis();

        Fief(long id, int cityId, int position) {
            this.id = id;
            this.cityId = cityId;
            this.position = position;
        }

        int troops(int type) {
            Integer n = this.troops.get(type);
            return n == null ? 0 : n;
        }

        int troopTotal() {
            int n = 0;
            for (int c : this.troops.values()) {
                n += c;
            }
            return n;
        }

        void addTroops(int type, int n) {
            this.troops.put(type, Math.max(0, troops(type) + n));
        }

        int topBuildingLevel() {
            int top = 0;
            for (Building b : this.buildings.values()) {
                top = Math.max(top, b.level);
            }
            return top;
        }
    }

    static final class Country {
        final int id;
        int status;
        final Map<Integer, Integer> slots = new TreeMap<Integer, Integer>();

        Country(int id) {
            this.id = id;
        }
    }

    final Map<Long, Fief> fiefs = new TreeMap<Long, Fief>();
    final Map<Integer, Country> countries = new TreeMap<Integer, Country>();
    /** Items handed to each city: city id -> item id -> count. */
    final Map<Integer, Map<Integer, Integer>> cityItems = new HashMap<Integer, Map<Integer, Integer>>();
    private int lastBuildingId;

    FiefWorld() {
        for (int c = 1; c <= COUNTRIES; c++) {
            this.countries.put(c, new Country(c));
        }
        long id = 1;
        for (int city = 1; city <= CITIES; city++) {
            for (int i = 0; i < FIEFS_PER_CITY; i++, id++) {
                Fief f = new Fief(id, city, (int) id - 1);
                f.countryId = cityCountry(city);
                f.level = 1 + i % 3;
                f.lordId = NPC_LORD + id;
                f.addTroops(1 + i % TROOP_TYPES, 20 * f.level);
                this.fiefs.put(id, f);
            }
        }
        Fief home = this.fiefs.get(1L);
        home.mine = true;
        home.lordId = 0;
        home.troops.clear();
        home.addTroops(1, 100);
        home.addTroops(2, 50);
        build(home, 1);   // the barracks
        build(home, 2);   // a farm
        build(home, 6);   // the grave, one soul in it
        home.souls.add(2);
        build(home, 56);  // the tavern
    }

    static int cityCountry(int cityId) {
        return (cityId - 1) % COUNTRIES + 1;
    }

    Building build(Fief f, int model) {
        Building b = new Building(++this.lastBuildingId, model);
        f.buildings.put(b.id, b);
        return b;
    }

    Fief fief(long id) throws ServerError {
        Fief f = this.fiefs.get(id);
        if (f == null) {
            throw new ServerError(MessagesAtoF.ERR_NO_SUCH, "没有领地 " + id);
        }
        return f;
    }

    /** One of the player's fiefs, or refused. */
    Fief own(long id) throws ServerError {
        Fief f = fief(id);
        if (!f.mine) {
            throw new ServerError(MessagesAtoF.ERR_NOT_YOURS, "领地" + id + "不属于你");
        }
        return f;
    }

    Country country(int id) throws ServerError {
        Country c = this.countries.get(id);
        if (c == null) {
            throw new ServerError(MessagesAtoF.ERR_NO_SUCH, "没有国家 " + id);
        }
        return c;
    }

    /** A building of one of the player's fiefs (fiefId 0: any of them), or refused. */
    Building building(long fiefId, int buildingId) throws ServerError {
        for (Fief f : this.fiefs.values()) {
            if (f.mine && (fiefId == 0 || f.id == fiefId) && f.buildings.containsKey(buildingId)) {
                return f.buildings.get(buildingId);
            }
        }
        throw new ServerError(MessagesAtoF.ERR_NO_SUCH, "没有建筑 " + buildingId);
    }

    int ownCount() {
        int n = 0;
        for (Fief f : this.fiefs.values()) {
            if (f.mine) {
                n++;
            }
        }
        return n;
    }
}
