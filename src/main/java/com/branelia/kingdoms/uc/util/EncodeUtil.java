package com.branelia.kingdoms.uc.util;

import android.util.Base64;

/** Encodes a value for a URL parameter (URL-safe Base64 of its decimal text). */
public final class EncodeUtil {
    private EncodeUtil() {
    }

    public static String encode(long value) {
        return Base64.encodeToString(String.valueOf(value).getBytes(),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
