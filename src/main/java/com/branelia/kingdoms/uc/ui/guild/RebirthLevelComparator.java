/*
 * Orders heroes by level, highest first: g2 minus g1 is negative when o1 has the higher level, so
 * 60 against 50 gives -10.
 */
package com.branelia.kingdoms.uc.ui.guild;

import java.util.Comparator;

import com.branelia.kingdoms.uc.model.ArmyHolder;

final class RebirthLevelComparator implements Comparator {
    final GeneralRebirthPage owner;

    RebirthLevelComparator(GeneralRebirthPage owner) {
        this.owner = owner;
    }

    public int compare(Object o1, Object o2) {
        ArmyHolder g1 = (ArmyHolder) o1;
        ArmyHolder g2 = (ArmyHolder) o2;
        return (g2.getProp().getLevel() - g1.getProp().getLevel());
    }
}
