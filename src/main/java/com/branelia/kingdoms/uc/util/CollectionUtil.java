/*
 * Offers a null-safe emptiness check and a linear search for an ArmyInfo by id.
 */
package com.branelia.kingdoms.uc.util;

import java.util.Collection;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static boolean isEmpty(Collection c) {
        return c == null || c.isEmpty();
    }

    /** The user of that id in the list, or null. */
    public static com.branelia.kingdoms.uc.model.ArmyInfo findById(java.util.List users, int id) {
        // users must not be null and must hold only ArmyInfo; the first match wins, and rows with
        // a null id are skipped.
        for (Object o : users) {
            com.branelia.kingdoms.uc.model.ArmyInfo u = (com.branelia.kingdoms.uc.model.ArmyInfo) o;
            if (u.getId() != null && u.getId().intValue() == id)
                return u;
        }
        return null;
    }
}
