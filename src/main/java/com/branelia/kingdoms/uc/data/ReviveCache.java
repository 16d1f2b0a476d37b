package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.BuildingLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Reviving the souls of a grave (grave_revive.csv: grave level, rmb cost, cooldown seconds), and
 * when each grave was last revived (server seconds; the revive's invoker records it).
 */
public final class ReviveCache extends RowTable {
    private final Map<Integer, Integer> lastRevive = new HashMap<Integer, Integer>();

    @Override
    public String fileName() {
        return "grave_revive.csv";
    }

    public int getReviveCost(int graveLevel) {
        return intColumn(graveLevel, 1);
    }

    /** Seconds left before the grave can revive again; 0 when it can. */
    public int getRemainTime(BuildingLevel grave) {
        Integer last = lastRevive.get(grave.getId());
        if (last == null)
            return 0;
        return Math.max(0, last + intColumn(grave.getLevel(), 2) - AppContext.currentTime());
    }

    public void revived(int graveId) {
        lastRevive.put(graveId, AppContext.currentTime());
    }
}
