/*
 * Orders building types for ConstructionPage by ascending sort order. The result is the difference
 * of the two values, so 2 against 5 gives -3 and the first type comes first.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.BuildingType;

import java.util.Comparator;

final class ConstructionComparator
    implements Comparator {
    final ConstructionPage page;

    ConstructionComparator(ConstructionPage cp) {
        page = cp;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        BuildingType bt1 = (BuildingType)o1;
        BuildingType bt2 = (BuildingType)o2;
        return bt1.getSortOrder() - bt2.getSortOrder();
    }
}
