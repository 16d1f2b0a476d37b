/*
 * Remembers the hero last sent out in the "props" preferences: the single instance reads
 * defaultHeroId once when created, callers change the field, and save writes it back.
 */
package com.branelia.kingdoms.uc.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.branelia.kingdoms.uc.app.AppContext;

/**
 * Choices remembered across starts: the hero last sent out (0 for none).
 */
public final class PropStore {
    private static PropStore instance;

    public long defaultHeroId;

    private PropStore() {
        // 0 when nothing has been saved yet.
        defaultHeroId = prefs().getLong("defaultHeroId", 0L);
    }

    public static synchronized PropStore getInstance() {
        if (instance == null)
            instance = new PropStore();
        return instance;
    }

    public void save() {
        // apply commits asynchronously, so save returns before the write is done.
        prefs().edit().putLong("defaultHeroId", defaultHeroId).apply();
    }

    private static SharedPreferences prefs() {
        return AppContext.getInstance().getContext().getSharedPreferences("props",
                Context.MODE_PRIVATE);
    }
}
