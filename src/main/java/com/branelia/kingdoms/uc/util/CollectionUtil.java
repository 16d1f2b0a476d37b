package com.branelia.kingdoms.uc.util;

import java.util.Collection;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection c) {
        return c == null || c.isEmpty();
    }
}
