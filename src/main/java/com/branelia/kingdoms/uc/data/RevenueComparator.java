/*
 * Orders ResourceEntry objects by ascending type: type 2 against type 5 gives -3, so 2 comes
 * first.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ResourceEntry;

import java.util.Comparator;

/**
 * Revenue entries by resource type.
 */
public final class RevenueComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        return ((ResourceEntry) a).getType() - ((ResourceEntry) b).getType();
    }
}
