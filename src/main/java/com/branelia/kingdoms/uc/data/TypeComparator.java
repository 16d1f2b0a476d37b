/*
 * Orders BuildingType objects by ascending type number using subtraction; any other element type
 * fails the cast.
 */
package com.branelia.kingdoms.uc.data;

import java.util.Comparator;

import com.branelia.kingdoms.uc.model.BuildingType;

final class TypeComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        BuildingType t1 = (BuildingType) o1;
        BuildingType t2 = (BuildingType) o2;
        return t1.getType() - t2.getType();
    }
}
