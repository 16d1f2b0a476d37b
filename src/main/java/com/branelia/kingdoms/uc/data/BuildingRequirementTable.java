/*
 * Answers whether a building's unlock requirements are met, and builds text that describes them.
 * It reads requirement rows loaded from building_requirement.csv and grouped by building id. Each
 * query fetches the rows for one building through listByKey. It then tests each row by condition
 * type: type 1 against the castle's attributes, type 2 against the bag's items and type 3 against
 * the fief's buildings. All three public queries read the same cached game state and change none
 * of it.
 */
package com.branelia.kingdoms.uc.data;

import java.util.Iterator;
import java.util.List;

import com.branelia.kingdoms.uc.enums.AttrType;
import com.branelia.kingdoms.uc.model.BuildingLevel;
import com.branelia.kingdoms.uc.model.BuildingLevelInfo;
import com.branelia.kingdoms.uc.model.BuildingRequirement;
import com.branelia.kingdoms.uc.model.ItemStack;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class BuildingRequirementTable extends LoadOnceDataTable {

    /**
     * Tests the level attribute as well, exactly like calling the two-argument form with true.
     */
    public static boolean meetsRequirements(int key) {
        return checkRequirements(key, true);
    }

    /**
     * When checkRecLevel is false, player level rows are skipped and only building rows can make
     * this fail.
     */
    public static boolean meetsRequirements(int key, boolean checkRecLevel) {
        return checkRequirements(key, checkRecLevel);
    }

    /**
     * Returns every requirement for the building, not just the unmet ones: met entries are plain
     * text and unmet ones are passed through TextUtil2.color with red. Each entry ends with the
     * separator, so an exploit row of 100 and an item row of 5 build label100、item5个、 before the
     * last separator is removed. An empty list yields an empty string, and attribute ids other
     * than exploit, score and level add nothing.
     */
    public static String describeRequirements(int key) {
        StringBuffer sbuf = new StringBuffer();
        List<BuildingRequirement> list = (List<BuildingRequirement>) CacheManager.buildingRequirementTable
                .listByKey((long) key);
        AttrType type;
        for (BuildingRequirement br : list) {
            switch (br.getCondType()) {
                case 1: // attribute requirement
                    type = AttrType.ATTR_TYPE_EXPLOIT;
                    if (type.getValue() == br.getCondId()) {
                        sbuf.append(
                                GameContext.castle.getExploit() >= br.getCondValue() ? "功勋"
                                        + br.getCondValue() : TextUtil2.color("功勋"
                                        + br.getCondValue(), "red")).append("、");
                    } else if (AttrType.ATTR_TYPE_SCORE.getValue() == br.getCondId()) {
                        sbuf.append(
                                GameContext.castle.getScore() >= br.getCondValue() ? "成就"
                                        + br.getCondValue() : TextUtil2.color("成就"
                                        + br.getCondValue(), "red")).append("、");
                    } else if (AttrType.ATTR_TYPE_LEVEL.getValue() == br.getCondId()) {
                        sbuf.append(
                                GameContext.castle.getLevel() >= br.getCondValue() ? "玩家等级"
                                        + br.getCondValue() : TextUtil2.color("玩家等级"
                                        + br.getCondValue(), "red")).append("、");
                    }
                    break;
                case 2: // item requirement
                    // Items missing from the cache are left out of the text entirely rather than
                    // shown as unmet.
                    Item item = CacheManager.getItem(br.getCondId());
                    if (item != null) {
                        ItemStack hero = GameState.bag.find(item);
                        // A null stack means none are held, which is shown in red like a short
                        // count.
                        if (hero != null && hero.getCount() >= br.getCondValue()) {
                            sbuf.append(item.getName() + br.getCondValue() + "个").append(
                                    "、");
                        } else {
                            sbuf.append(
                                    TextUtil2.color(item.getName() + br.getCondValue() + "个",
                                            "red")).append("、");
                        }
                    }
                    break;
                case 3: // building requirement
                    // Looks up the level row for building type condId at level condValue; if that
                    // level is not defined, the requirement is omitted from the text.
                    BuildingLevel building = CacheManager.buildingPropTable.findByLevel(
                            br.getCondId(), (short) br.getCondValue());
                    if (building != null) {
                        BuildingLevelInfo blevel = GameState.fiefData.findBuilding(building);
                        if (blevel != null
                                && blevel.getProp().getLevel() >= building.getLevel()) {
                            sbuf.append(building.getBuildingName() + "Lv" + building.getLevel())
                                    .append("、");
                        } else {
                            sbuf
                                    .append(
                                            TextUtil2
                                                    .color(
                                                            building.getBuildingName()
                                                                    + "Lv"
                                                                    + building
                                                                    .getLevel(),
                                                            "red"))
                                                            .append("、");
                        }
                    }
                    break;
            }
        }
        // Only the final separator is trimmed; lastIndexOf gives -1 when nothing was appended, so
        // an empty buffer is left alone.
        int idx = sbuf.lastIndexOf("、");
        if (idx >= 0)
            sbuf.deleteCharAt(idx);
        return sbuf.toString();
    }

    /**
     * Stops at the first failing row and returns false; an empty list returns true. Among type 1
     * rows only the level attribute is tested, and only when checkRecLevel is true, so exploit and
     * score rows do not affect the result.
     */
    public static boolean checkRequirements(int key, boolean checkRecLevel) {
        AttrType type;
        List<BuildingRequirement> list = (List<BuildingRequirement>) CacheManager.buildingRequirementTable
                .listByKey((long) key);
        for (BuildingRequirement br : list) {
            switch (br.getCondType()) {
                case 1: // attribute requirement
                    type = AttrType.ATTR_TYPE_LEVEL;
                    if (type.getValue() == br.getCondId()) {
                        if (checkRecLevel) {
                            if (GameContext.castle.getLevel() < br.getCondValue()) {
                                return false;
                            }
                        }
                    }
                    break;
                case 2:
                    // FIXME: 物品需求
                    break;
                case 3: { // building requirement
                    boolean pass = false;
                    // Unlike the describe methods, this scans the fief's buildings directly: the
                    // row passes if any building has type condId at level condValue or higher. For
                    // example, condId 5 with condValue 3 passes when the fief holds a type 5
                    // building at level 4.
                    Iterator it = GameState.fiefData.getBuildings().iterator();
                    while (it.hasNext()) {
                        BuildingLevelInfo blevel = (BuildingLevelInfo) it.next();
                        if (blevel.getProp().getType() == br.getCondId()
                                && blevel.getProp().getLevel() >= br.getCondValue()) {
                            pass = true;
                            break;
                        }
                    }
                    // No building of that type, or only lower levels of it, fails the whole check.
                    if (!pass)
                        return false;
                }
                    break;
            }
        }

        return true;
    }

    /**
     * Returns the text of the first unmet requirement in list order, uncoloured, or an empty
     * string when every row is met or skipped. Rows whose item or building level cannot be found
     * in the cache count as met. The level row is only tested when checkRecLevel is true.
     */
    public static String describeUnmetRequirement(int key, boolean checkRecLevel) {
        String ret = "";
        List<BuildingRequirement> list = (List<BuildingRequirement>) CacheManager.buildingRequirementTable
                .listByKey((long) key);
        AttrType type;
        for (BuildingRequirement br : list) {
            switch (br.getCondType()) {
                case 1: // attribute requirement
                    type = AttrType.ATTR_TYPE_EXPLOIT;
                    if (type.getValue() == br.getCondId()) {
                        if (GameContext.castle.getExploit() < br.getCondValue()) {
                            ret = "功勋" + br.getCondValue();
                            return ret;
                        }
                    } else if (AttrType.ATTR_TYPE_SCORE.getValue() == br.getCondId()) {
                        if (GameContext.castle.getScore() < br.getCondValue()) {
                            ret = "成就" + br.getCondValue();
                            return ret;
                        }
                    } else if (AttrType.ATTR_TYPE_LEVEL.getValue() == br.getCondId()) {
                        if (checkRecLevel) {
                            if (GameContext.castle.getLevel() < br.getCondValue()) {
                                ret = "等级" + br.getCondValue();
                                return ret;
                            }
                        }
                    }
                    break;
                case 2: // item requirement
                    Item item = CacheManager.getItem(br.getCondId());
                    if (item != null) {
                        ItemStack hero = GameState.bag.find(item);
                        if (hero == null || hero.getCount() < br.getCondValue()) {
                            ret = item.getName() + br.getCondValue() + "个";
                            return ret;
                        }
                    }
                    break;
                case 3: // building requirement
                    BuildingLevel building = CacheManager.buildingPropTable.findByLevel(
                            br.getCondId(), (short) br.getCondValue());
                    if (building != null) {
                        // A fief without this building counts as unmet, just like one at a lower
                        // level.
                        BuildingLevelInfo blevel = GameState.fiefData.findBuilding(building);
                        if (blevel == null
                                || blevel.getProp().getLevel() < building.getLevel()) {
                            ret = building.getBuildingName() + "Lv" + building.getLevel();
                            return ret;
                        }
                    }
            }
        }

        return ret;
    }

    @Override
    public Object parseRow(String line) {
        BuildingRequirement br = new BuildingRequirement();
        StringBuilder sbuf = new StringBuilder(line);
        br.setBuildingId(TextUtil2.readInt(sbuf));
        br.setCondType(TextUtil2.readInt(sbuf));
        br.setCondId(TextUtil2.readInt(sbuf));
        br.setCondValue(TextUtil2.readInt(sbuf));
        return br;
    }

    @Override
    public String fileName() {
        return "building_requirement.csv";
    }

    @Override
    public long keyFrom(Object data) {
        // Grouping key: listByKey with a building id returns all requirement rows for that
        // building.
        return ((BuildingRequirement) data).getBuildingId();
    }

    @Override
    public long keyTo(Object data) {
        // Combines the condition id and the condition value through packKey to form the second
        // key.
        return packKey(((BuildingRequirement) data)
                .getCondId(), ((BuildingRequirement) data).getCondValue());
    }
}
