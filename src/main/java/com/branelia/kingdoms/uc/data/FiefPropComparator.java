/*
 * Sorts FiefProp objects by level, highest first, so levels 1, 4, 2 come out as 4, 2, 1.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.FiefProp;

import java.util.Comparator;

final class FiefPropComparator implements Comparator {
    public FiefPropComparator(FiefPropCache cache){
    }

    public int compare(Object arg0, Object arg1) {
        FiefProp ad1 = (FiefProp) arg0;
        FiefProp ad2 = (FiefProp) arg1;
        return ad2.getLevel() - ad1.getLevel() ;

    }
}
