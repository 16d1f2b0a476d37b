package com.branelia.kingdoms.uc.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List helpers. (isEmpty and isNullOrEmpty are joined into isNull.) */
public final class ListUtil {
    private ListUtil() {
    }

    /** Whether the list is null or empty. */
    public static boolean isNull(Collection list) {
        return list == null || list.isEmpty();
    }

    /** A modifiable copy; an empty list for null. */
    public static <T> List<T> toList(Collection<T> c) {
        return c == null ? new ArrayList<T>() : new ArrayList<T>(c);
    }

    /** Removes from list every element that other already holds. */
    public static void removeDuplicates(List list, Collection other) {
        if (list != null && other != null)
            list.removeAll(other);
    }
}
