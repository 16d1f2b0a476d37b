/*
 * Keeps up to 100 FamilyInfo objects in an LruCache by family id, fetches misses from the server,
 * and caches whatever comes back. A single lookup fetches one id; a list lookup fetches its misses
 * in batches of ten.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.FamilyInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FamilyCache {
    private LruCache cache;
    private int cacheSize = 100;

    public FamilyCache() {
        cache = new LruCache(cacheSize);
    }

    private void cacheFamily(FamilyInfo f) {
        cache.put(f.getId(), f);
    }

    /**
     * On a miss, fetches just this id and takes the first result; an empty reply throws
     * GameException with the id in its message.
     */
    public final FamilyInfo getFamily(int familyId) throws GameException {
        FamilyInfo f = (FamilyInfo)cache.get(familyId);

        if (null == f) {
            List ids = new ArrayList();
            ids.add(familyId);
            List families = ServerFacade.getInstance().fetchFamilies(ids);
            if (families.size() == 0) {
                throw new GameException("找不到家族，ID " + familyId);
            }
            f = (FamilyInfo)families.get(0);
            cacheFamily(f);
        }

        return f;
    }

    /**
     * The result holds the cache hits in input order, then the fetched families in reply order, so
     * it can differ in order from ids; ids the server does not return are absent.
     */
    public final List getFamilies(List ids) throws GameException {
        List families = new ArrayList();
        List cacheMisses = new ArrayList();
        for (Iterator itr = ids.iterator(); itr.hasNext();) {
            Integer fid = (Integer) itr.next();
            FamilyInfo f = (FamilyInfo)cache.get(fid);
            if (null != f) {
                families.add(f);
            } else {
                cacheMisses.add(fid);
            }
        }

        if (cacheMisses.size() == 0) {
            return families;
        }

        int fetchNum = 10;
        // Example: 25 misses are fetched as 0–10, 10–20 and 20–25; a null or empty reply moves on
        // to the next batch.
        for (int i = 0; i < cacheMisses.size();) {
            List fetches = null;
            if (i + fetchNum <= cacheMisses.size()) {
                fetches = cacheMisses.subList(i, i + fetchNum);
                fetches = ServerFacade.getInstance().fetchFamilies(fetches);
                i += fetchNum;
            } else {
                fetches = cacheMisses.subList(i, cacheMisses.size());
                fetches =
                    ServerFacade.getInstance().fetchFamilies(fetches);
                i = cacheMisses.size();
            }
            if (null == fetches || fetches.isEmpty())
                continue;

            for (Iterator ti = fetches.iterator(); ti.hasNext();) {
                FamilyInfo fetched = (FamilyInfo) ti.next();
                families.add(fetched);
                cacheFamily(fetched);
            }
        }

        return families;
    }

    /**
     * Copies name, level, id and status onto the cached object in place, so holders of that object
     * see the new values. An uncached family is stored as given, and null is ignored.
     */
    public final void updateFamily(FamilyInfo family) {
    	if (null != family) {
    		FamilyInfo cached = (FamilyInfo)cache.get(family.getId());
    		if (null != cached) {
    			cached.setName(family.getName());
    			cached.setLevel(family.getLevel());
    			cached.setId(family.getId());
    			cached.setStatus(family.getStatus());
    		} else {
    			cacheFamily(family);
    		}
    	}
    }
}
