/*
 * Building effect rows loaded once from building_effect.csv, each holding a building id, an effect
 * type and a value. Lookups take the rows for one building and pick a row by effect type.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.BuildingEffectInfo;
import com.branelia.kingdoms.uc.model.BuildingLevel;
import com.branelia.kingdoms.uc.util.CalcUtil;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.Iterator;
import java.util.List;

public final class BuildingEffectTable extends LoadOnceDataTable {

    /**
     * Returns the value of the building's first row with that effect type, or 0 when the building
     * has no such row.
     */
    private int getEffectValue(int buildingEffectType, int buildingId) {
        List effects = listByKey((long) buildingId);
        Iterator iterator = effects.iterator();
        do {
            if (!iterator.hasNext())
                break;
            BuildingEffectInfo buildingEffectInfo = (BuildingEffectInfo)iterator.next();
            if (buildingEffectInfo.getEffectType() == buildingEffectType) {
                return buildingEffectInfo.getValue();
            }
        } while (true);

        return 0;
    }
    
    /**
     * Two entries: the cost CalcUtil gives for the current fief level, then the int
     * clientConfigTable holds under key 59 for this level's id.
     */
    public static int[] buildCostArray(BuildingLevel l) {
        return new int[] { CalcUtil.costOfLevel(
                GameState.fiefStatus.getLevel()),
                CacheManager.clientConfigTable.getInt(59, l.getId())};
    }

    public final int getEffect(int buildingPropId) {
        return getEffectValue(101, buildingPropId);
    }

    @Override
    public final Object parseRow(String row) {
        BuildingEffectInfo info = new BuildingEffectInfo();
        StringBuilder sb = new StringBuilder(row);
        // Each field goes through Integer.valueOf, so a blank or non-numeric column throws
        // NumberFormatException.
        info.setBuildingId(Integer.valueOf(TextUtil2.readString(sb)).intValue());
        info.setEffectType(Integer.valueOf(TextUtil2.readString(sb)).intValue());
        info.setValue(Integer.valueOf(TextUtil2.readString(sb)).intValue());
        return info;
    }

    @Override
    public final String fileName() {
        return "building_effect.csv";
    }

    @Override
    public final long keyFrom(Object o) {
        return ((BuildingEffectInfo)o).getBuildingId();
    }
    @Override
    public final long keyTo(Object obj) {
        return ((BuildingEffectInfo) obj).getEffectType();
    }
}
