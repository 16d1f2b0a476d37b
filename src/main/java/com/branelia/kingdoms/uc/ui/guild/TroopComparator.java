/*
 * Orders troop entries for TroopPurchasePage.loadData by ascending sort order. The result is the
 * difference of the two values, so 1 against 4 gives -3.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.TroopEntry;

import java.util.Comparator;

final class TroopComparator
    implements Comparator {
    final TroopPurchasePage page;

    TroopComparator(TroopPurchasePage tpg) {
        page = tpg;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        TroopEntry troopEntry1 = (TroopEntry)o1;
        TroopEntry troopEntry2 = (TroopEntry)o2;
        return troopEntry1.getSortOrder() - troopEntry2.getSortOrder();
    }
}
