package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.model.UserSummary;

import java.util.HashMap;

/**
 * The player's summaries by id (a sync's added items whose value is a UserSummary).
 */
public final class InfoCache {
    private final HashMap<Integer, UserSummary> summaries = new HashMap<Integer, UserSummary>();

    public void applySync(Mission sync) {
        if (sync.addItems == null)
            return;
        for (ItemInfo item : sync.addItems) {
            if (item.getValue() instanceof UserSummary)
                summaries.put(item.getItemId(), (UserSummary) item.getValue());
        }
    }

    /** The summary with this id, or null. */
    public UserSummary get(int id) {
        return summaries.get(id);
    }
}
