/*
 * Caches troop rows from a CSV keyed by troop id and answers questions about them. Static helpers
 * instead look troops up in CacheManager.dungeonTable and names in uiTextTable. Lookup failures
 * are printed or ignored and become false, null or skipped rows, so none of these methods throws
 * GameException.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

// 兵种属性表，key 为 兵种ID
public final class TroopTable extends CsvCache {
    /**
     * The troop is looked up in dungeonTable, not in this table. Kinds 2 and 3 count as mobile,
     * and id 0 is rejected without a lookup.
     */
    public static boolean isMobileTroop(int troopID){
        if(troopID == 0)
            return false;
        try {
            BuildingInfo troopInfo = (BuildingInfo)CacheManager.dungeonTable.getEntry(troopID);
            if(2 == troopInfo.getKind() || 3 == troopInfo.getKind())
                return true;
        }catch (GameException e){
            e.printStackTrace();
        }
        return false;
    }

    //注意若名字获取不到 返回null
    public static String getTroopName(int troopID){
        BuildingInfo troopInfo = null;
        try {
            troopInfo = (BuildingInfo)CacheManager.dungeonTable.getEntry(troopID);
        } catch (GameException e) {
            e.printStackTrace();
        }
        if(troopInfo != null){
            int textId = troopInfo.getNameTextId();
            // The name comes from uiTextTable through the troop's text id. Empty text also yields
            // null.
            String name = CacheManager.uiTextTable.getText(textId);
            if(!TextUtil2.isEmpty(name)){
                return name;
            }
        }
        return null;
    }

    @Override
    public final Object keyOf(Object row) {
        return ((BuildingInfo)row).getId();
    }

    @Override
    public final Object parseRow(String line) {
        return BuildingInfo.parse(line);
    }

    @Override
    public  final String fileName(){
        return "prop_troop.csv";
    }
    
    public final boolean loadSegment(int pid){
        try {
            final BuildingInfo info = (BuildingInfo) getEntry(pid);
            // True only when the troop's level is above the threshold read from clientConfigTable,
            // default 6: level 7 gives true, level 6 false, a failed lookup false.
            int bnLevel = CacheManager.clientConfigTable.getInt(1409, 6);
            if(info.getLevel() > bnLevel){
            	return true;
            }
        } catch (GameException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Walks ids in sortedKeys order, so the result keeps that order; ids whose lookup throws are
     * skipped without any trace.
     */
    public final List getVisibleTroops(){
        Object[] ids = sortedKeys();
        List infos = new ArrayList();
        for(int i = 0; i<ids.length; i++){
            try {
                BuildingInfo info = (BuildingInfo) getEntry((Integer) ids[i]);
                if(info.isVisible())
                    infos.add(info);
            } catch (GameException e) {
            }
        }
        return infos;
    }
    
    /**
     * Unlike isMobileTroop, this looks in this table and tests kind 1; id 0 and a missing entry
     * give false.
     */
    public final boolean isSpecialTroop(int troopID){
        if(troopID == 0)
            return false;
        try {
            BuildingInfo troopInfo = (BuildingInfo)getEntry(troopID);
            if(troopInfo != null && 1 == troopInfo.getKind()){
                return true;
            }
        }catch (GameException e){
            e.printStackTrace();
        }
        return false;

    }
    
    /**
     * Returns troops whose count is above zero, in the iteration order of entries.
     */
    public final List getOwnedTroops(){
        List infos = new ArrayList();
        for(Map.Entry e : (Set<Map.Entry>) entries.entrySet()){
        	BuildingInfo info = (BuildingInfo)e.getValue();
            if(info.getCount() > 0)
            	infos.add(info);
        }
        return infos;
    }
    
}
