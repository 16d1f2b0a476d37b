package com.branelia.kingdoms.uc.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.branelia.kingdoms.uc.app.AppContext;

/**
 * The signed-in user's own saved state, one preferences file per user id: the favourite fiefs
 * and whether they changed since the last load.
 */
public final class UserStore {
    private final int userId;

    private UserStore(int userId) {
        this.userId = userId;
    }

    public static UserStore open(int userId) {
        return new UserStore(userId);
    }

    public void save() {
        StringBuilder ids = new StringBuilder();
        if (GameState.favoriteIds != null) {
            for (Object id : GameState.favoriteIds)
                ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        prefs().edit().putString("favorites", ids.toString())
                .putBoolean("favoritesDirty", GameState.favoritesDirty).apply();
    }

    private SharedPreferences prefs() {
        return AppContext.getInstance().getContext().getSharedPreferences("user_" + userId,
                Context.MODE_PRIVATE);
    }
}
