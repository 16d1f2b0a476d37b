/*
 * Caches manor_scale.csv rows as ManorScale objects keyed by id and picks the scale for a given
 * level. findScale takes an entry whose level range includes the level and hands its id to
 * getScaled. getScaled swaps in the matching HolyFief from CacheManager.holyFiefTable when the
 * fief id is listed there.
 */
package com.branelia.kingdoms.uc.data;

import android.util.Log;

import com.branelia.kingdoms.uc.model.HolyFief;
import com.branelia.kingdoms.uc.model.ManorScale;

public final class ManorScaleCache extends CsvCache {

    @Override
    public Object parseRow(String row) {
        return ManorScale.parse(row);
    }

    @Override
    public Object keyOf(Object entry) {
        return ((ManorScale) entry).getId();
    }

    @Override
    public String fileName() {
        return "manor_scale.csv";
    }

    public ManorScale findScale(int level, long fiefCompId) {
        // If no range matches, scaleId stays 0. getScaled then looks up id 0, which yields null
        // unless a row with id 0 exists.
        int scaleId = 0;
        for (Object e : entries.values()) {
            ManorScale h = (ManorScale) e;
            // Both bounds are inclusive, so a range of 10 to 20 matches levels 10 and 20. If
            // ranges overlap, HashMap iteration order decides which one wins.
            if (level >= h.getMinLevel() && level <= h.getMaxLevel()) {
                scaleId = h.getId();
                break;
            }
        }
        return getScaled(scaleId, fiefCompId);
    }

    public ManorScale getScaled(int scaleId, long fiefCompId) {
        try {
            ManorScale s = (ManorScale) getEntry(scaleId);
            // If the fief id is in holyFiefTable, that HolyFief is returned instead, with its scale
            // id set from the base scale.
            if (CacheManager.holyFiefTable.hasEntry(Long.valueOf(fiefCompId))) {
                HolyFief f = (HolyFief) CacheManager.holyFiefTable.getEntry(fiefCompId);
                f.setScaleId(s.getId());
                s = f;
            }
            return s;
        } catch (Exception e) {
            Log.e("FiefScaleCache", "err", e);
            return null;
        }
    }
}
