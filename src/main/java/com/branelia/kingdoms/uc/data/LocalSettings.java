/*
 * Keeps one in-memory copy of the "local_settings" preferences: the constructor copies every
 * stored entry into values, and save writes each entry back as a string, applied asynchronously.
 */
package com.branelia.kingdoms.uc.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.branelia.kingdoms.uc.app.AppContext;

import java.util.HashMap;
import java.util.Map;

/**
 * The player's device-side settings, kept in shared preferences.
 */
public final class LocalSettings {
    private static LocalSettings instance;

    private final HashMap<String, String> values = new HashMap<String, String>();

    private LocalSettings() {
        // The cast expects every stored value to be a String, as save is what writes them.
        values.putAll((Map<String, String>) prefs().getAll());
    }

    public static synchronized LocalSettings getInstance() {
        // Built lazily on the first call; synchronized so two threads cannot each create one.
        if (instance == null)
            instance = new LocalSettings();
        return instance;
    }

    public void save() {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, String> e : values.entrySet())
            editor.putString(e.getKey(), e.getValue());
        editor.apply();
    }

    private static SharedPreferences prefs() {
        return AppContext.getInstance().getContext().getSharedPreferences("local_settings",
                Context.MODE_PRIVATE);
    }
}
