/*
 * Orders ArmyInfo objects by id from highest to lowest, so ids 3, 7, 5 sort as 7, 5, 3.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ArmyInfo;

import java.util.Comparator;

final class DescendingIdComparator implements Comparator {
    public int compare(Object arg0, Object arg1) {
        ArmyInfo ai1 = (ArmyInfo) arg0;
        ArmyInfo ai2 = (ArmyInfo) arg1;
        return ai2.getId().intValue() - ai1.getId().intValue();
    }
}
