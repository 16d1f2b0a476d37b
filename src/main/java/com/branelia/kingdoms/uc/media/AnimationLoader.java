package com.branelia.kingdoms.uc.media;

import android.util.Log;

import com.branelia.kingdoms.uc.app.AppContext;

import java.io.IOException;
import java.util.HashMap;

/**
 * Preloads a battle animation: creating one reads the animation file (from the app's files or
 * assets) into a cache shared by all loaders, once per name.
 */
public final class AnimationLoader {
    private static final HashMap<String, byte[]> cache = new HashMap<String, byte[]>();

    public AnimationLoader(String name) {
        synchronized (cache) {
            if (cache.containsKey(name))
                return;
            try {
                cache.put(name, AppContext.getInstance().getFileCache().readBytes(name));
            } catch (IOException e) {
                Log.w("AnimationLoader", "no animation " + name);
            }
        }
    }
}
