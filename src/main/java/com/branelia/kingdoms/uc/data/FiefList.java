package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ItemInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ids of the fiefs the player holds, kept up to date by the sync items (add, delete, update).
 */
public final class FiefList {
    private List fiefIds = new ArrayList();

    public void load(ItemInfo[] items) {
        for (ItemInfo item : items)
            item.applyTo(fiefIds);
    }

    /** Drops repeated ids and puts the list in id order. */
    public void refresh() {
        List ids = new ArrayList();
        for (Object id : fiefIds) {
            if (!ids.contains(id))
                ids.add(id);
        }
        Collections.sort(ids);
        fiefIds = ids;
    }

    public boolean contains(long fiefId) {
        for (Object id : fiefIds) {
            if (((Number) id).longValue() == fiefId)
                return true;
        }
        return false;
    }

    public List getFiefIds() {
        return fiefIds;
    }
}
