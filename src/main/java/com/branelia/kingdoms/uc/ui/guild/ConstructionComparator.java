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
    public final int compare(Object obj, Object obj1) {
        BuildingType bt1 = (BuildingType)obj;
        BuildingType bt2 = (BuildingType)obj1;
        // Ascending by sort order. Subtraction assumes the difference fits in an int.
        return bt1.getSortOrder() - bt2.getSortOrder();
    }
}
