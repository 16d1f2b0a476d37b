/*
 * Buff style rows loaded once from buff_style.csv, with a lookup that picks a row for a status
 * type by rules that differ from type to type.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.BuffStyleInfo;
import com.branelia.kingdoms.uc.protocol.RoleStatus;

import java.util.Iterator;

public final class BuffStyleTable extends LoadOnceDataTable {

    /**
     * Scans the rows listByKey returns for statusType. The monster type needs the value to equal
     * statusValue and the sub-type to equal property. The dungeon exp and manor pop types match
     * the sub-type against statusValue, and the battle attr type matches the sub-type against
     * property. Returns null when nothing matches or the list is empty.
     */
    public final BuffStyleInfo findBuff(int statusType, int property, int statusValue) {
        BuffStyleInfo info = null;
        for (Iterator iterator = listByKey(statusType).iterator(); iterator.hasNext();) {
            BuffStyleInfo buffStyleInfo = (BuffStyleInfo)iterator.next();
            if(statusType==RoleStatus.ROLE_STATUS_MONSTER.number){
            	if (buffStyleInfo.getValue()==statusValue && buffStyleInfo.getSubType() == property) {
            		return buffStyleInfo;
            	}
            }else if(statusType==RoleStatus.ROLR_STATUS_DUNGEON_EXP.number||statusType==RoleStatus.ROLE_STATUS_MANOR_POP.number){
            	if (buffStyleInfo.getSubType() == statusValue) {
            		info = buffStyleInfo;
                    return buffStyleInfo;
                }
            }else if(statusType==RoleStatus.ROLR_STATUS_BATTLE_ATTR.number){
            	if (buffStyleInfo.getSubType() == property) {
            		info = buffStyleInfo;
                    return buffStyleInfo;
                }
            }else{
            	// any other status type takes the first entry
            	return buffStyleInfo;
            }
        }
        return info;
    }
    @Override
    public final Object parseRow(String row) {
        return BuffStyleInfo.parse(row);
    }

    @Override
    public final String fileName() {
        return "buff_style.csv";
    }

    @Override
    public final long keyFrom(Object o) {
        return ((BuffStyleInfo)o).getId();
    }
    @Override
    public final long keyTo(Object obj) {
        return ((BuffStyleInfo) obj).getSubType();
    }

}
