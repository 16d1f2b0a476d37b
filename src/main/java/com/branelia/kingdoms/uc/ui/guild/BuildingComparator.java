/*
 * BuildingListPage uses this comparator to order its building levels. Each comparison looks both
 * levels up in GameState.fiefData to learn whether they are built and what their next level is,
 * and checks requirements through BuildingRequirementTable.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.BuildingRequirementTable;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BuildingLevel;
import com.branelia.kingdoms.uc.model.BuildingLevelInfo;

import java.util.Comparator;

// Orders buildings that can still be upgraded first, then those whose requirements are met, then by sort order.
final class BuildingComparator
    implements Comparator {
    final BuildingListPage page;

    BuildingComparator(BuildingListPage bl) {
        page = bl;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        BuildingLevel bl1 = (BuildingLevel)o1;
        BuildingLevel bl2 = (BuildingLevel)o2;
        BuildingLevelInfo bl;
        // flag and flag1 mark a built building that has no next level, meaning it is at its top
        // level. An unbuilt building never counts as maxed.
        boolean flag = false;
        boolean flag1 = false;

        bl = GameState.fiefData.findBuilding(bl1);
        if(bl != null && bl.getProp().getNextLevel() == null)
            flag = true;

        bl = GameState.fiefData.findBuilding(bl2);
        if(bl != null && bl.getProp().getNextLevel() == null)
            flag1 = true;

        if(!flag && flag1)
            return -1;
        if(flag && !flag1)
            return 1;

        // For a built building the requirements of its next level are checked, and for an unbuilt
        // one those of the level itself. A maxed building leaves its flag false. Example: two
        // unmaxed levels where only the first meets its requirements returns -1.
        boolean flag2 = false;
        boolean flag3 = false;
        BuildingLevelInfo bli = GameState.fiefData.findBuilding(bl1);
        BuildingLevel bl3;
        if(bli != null) {
            bl3 = bli.getProp().getNextLevel();
            if(bl3 != null)
                flag2 = BuildingRequirementTable.meetsRequirements(bl3.getId());
        } else
            flag2 = BuildingRequirementTable.meetsRequirements(bl1.getId());
        bli = GameState.fiefData.findBuilding(bl2);
        if(bli != null) {
            bl3 = bli.getProp().getNextLevel();
            if(bl3 != null)
                flag3 = BuildingRequirementTable.meetsRequirements(bl3.getId());
        } else
            flag3 = BuildingRequirementTable.meetsRequirements(bl2.getId());

        if(flag2 && !flag3)
            return -1;
        if(!flag2 && flag3)
            return 1;
        // Ties fall back to ascending sort order: sort orders 3 and 7 give -4, so 3 comes first.
        return bl1.getSortOrder() - bl2.getSortOrder();
    }
}
