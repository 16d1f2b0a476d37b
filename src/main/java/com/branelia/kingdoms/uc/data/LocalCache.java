package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;

/**
 * Saves what GameState.init reads back at the next start: the id of the last real-time log seen.
 */
public final class LocalCache {
    private LocalCache() {
    }

    public static void save() {
        AppContext.getInstance().getContext()
                .getSharedPreferences("com.branelia.kingdoms.uc.sharedPreferences", 0).edit()
                .putLong("MAXIDREALLOG", GameState.maxIdRealLog).apply();
    }
}
