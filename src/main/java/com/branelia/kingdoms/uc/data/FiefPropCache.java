/*
 * Turns prop_fief.csv rows into FiefProp objects keyed by id. getIdsByTypeAndLevel filters the
 * loaded entries by type and minimum level, orders them with FiefPropComparator and returns only
 * their ids. It needs load to have run first, because it iterates entries directly.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.FiefProp;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** prop_fief.csv 缓存 */
public final class FiefPropCache extends CsvCache {

    @Override
    public Object parseRow(String row) {
        FiefProp p = new FiefProp();
        // The order of the read calls on this one builder fixes which column feeds which field, so
        // reordering them changes the mapping.
        StringBuilder sb = new StringBuilder(row);
        p.setId(TextUtil2.readInt(sb));
        p.setUpdateTime(TextUtil2.readLong(sb));
        p.setName(TextUtil2.readString(sb));
        p.setRank(TextUtil2.readInt(sb));
        p.setIcon(TextUtil2.readString(sb));
        p.setType(TextUtil2.readInt(sb));
        p.setOutput(TextUtil2.readInt(sb));
        p.setTroops(TextUtil2.readInt(sb));
        p.setPrice(TextUtil2.readInt(sb));
        p.setStock(TextUtil2.readInt(sb));
        p.setLevel(TextUtil2.readInt(sb));
        return p;
    }

    @Override
    public Object keyOf(Object entry) {
        return ((FiefProp) entry).getId();
    }

    @Override
    public String fileName() {
        return "prop_fief.csv";
    }
    public List getIdsByTypeAndLevel(int type, int level){ // 按等级从高到低排序
        List idLevelList = new ArrayList();
        List propList = new ArrayList();
        Iterator it = this.entries.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            FiefProp p = (FiefProp)entry.getValue();
            // Type must match exactly, but level is a lower bound: with level 3, props at levels 3
            // and 5 pass and a prop at level 2 does not.
            if(p.getType() == type && p.getLevel() >= level){
                propList.add(p);
            }
        }
        // Collections.sort is stable, so props with equal levels keep the HashMap iteration order
        // they were collected in.
        Collections.sort(propList, new FiefPropComparator(this));
        for(FiefProp p:(List<FiefProp>)propList){
            idLevelList.add(p.getId());
        }
        return  idLevelList;
    }


}
