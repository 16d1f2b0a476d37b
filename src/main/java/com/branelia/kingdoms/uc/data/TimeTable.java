/*
 * Loads timed rows for stages from a CSV and answers two questions per stage: whether some
 * sub-group has every row active, and the earliest active time chosen by type priority. parseRow
 * turns each line into a row class picked by its type code. load, after the base load, indexes the
 * rows into groups by stage id and then sub id. Both queries read only groups, so they find
 * nothing for a stage until load has run.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.EffectRow;
import com.branelia.kingdoms.uc.model.GenericRow;
import com.branelia.kingdoms.uc.model.SkillRow;
import com.branelia.kingdoms.uc.model.TableRow;
import com.branelia.kingdoms.uc.model.ItemRow;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class TimeTable extends ListTable {
    /**
     * Maps stage id to (sub id to list of rows) and is filled by load; every list it creates holds
     * at least one row.
     */
    private Map     groups          = new HashMap();
    @Override
    public final Object parseRow(String line) {
        // The first three fields are group, sub and type, in that order; each row class's parse
        // gets the same builder for the remaining columns.
        StringBuilder builder = new StringBuilder(line);
        int group = TextUtil2.readInt(builder);
        int sub = TextUtil2.readInt(builder);
        int type = TextUtil2.readInt(builder);
        TableRow row; 
        switch(type){
            case 1:
            row = new SkillRow();
            ((SkillRow)row).parse(group, sub, type, builder);
            break;
            case 2:
            row = new ItemRow();
            ((ItemRow)row).parse(group, sub, type, builder);
            break;
            case 3:
            row = new EffectRow();
            ((EffectRow)row).parse(group, sub, type, builder);
            break;
            case 4:
            row = new GenericRow();
            ((GenericRow)row).parse(group, sub, type, builder);
            break;
            // Unknown type codes still produce a GenericRow, but only its type is set and the rest
            // of the line is not parsed.
            default:
            row = new GenericRow();
        	((GenericRow)row).setType(type);
        	break;
        }
        
        return row;
    }

    @Override
    public final String fileName() {
        return "prop_time.csv";
    }
    
    /**
	 * 判断指定阶段中是否存在所有条目都处于生效状态的子组
	 * 
	 * @param stageId   
	 * @return true：存在这样的子组；否则返回 false
	 */
	public final boolean hasCompletedGroup(int stageId){
		// A stage counts as done when any one sub-group is entirely active, e.g. sub 1 [active,
		// inactive] and sub 2 [active] give true.
		Map subs = (Map) groups.get(stageId);
		if(subs == null || subs.isEmpty())
			return false;
		Iterator it = subs.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry e = (Map.Entry) it.next();
			List<TableRow> values = (List<TableRow>) e.getValue();
			boolean allCompleted = true;
			for(TableRow info: values){
				if(!info.isActive()){
					allCompleted = false;
					break;
				}
			}
			if(allCompleted)
				return true;
		}
		return false;
	}
	/**
	 * 查找指定阶段中生效条目的最早时间。
	 * 
	 * 按照类型 4、1、3 的优先级，取该类型中最早的时间；
	 * 阶段ID不大于 0 时返回 0，找不到时返回 -1
	 * 
	 * @param stageId
	 */
    public final int findEarliestTime(int stageId){
		if(stageId <= 0 )
			return 0;
		Map subs = (Map) groups.get(stageId);
		if(subs == null || subs.isEmpty())
			return -1;
		Iterator it = subs.entrySet().iterator();
		// Each type keeps its own minimum, with -1 meaning none found yet; type 2 and other codes
		// are ignored.
		int earliest = -1, earliestSkill = -1, earliestItem = -1;
		while(it.hasNext()){
			Map.Entry e = (Map.Entry) it.next();
			List<TableRow> values = (List<TableRow>) e.getValue();
			for(TableRow info: values){
				if(4 == info.getType()){
					if(!info.isActive()) continue;
					if(-1 == earliest)
						earliest = info.getTime();
					else if(info.getTime() < earliest)
						earliest = info.getTime();
				}else if(1 == info.getType()){
					if(!info.isActive()) continue;
					if(-1 == earliestSkill)
						earliestSkill = info.getTime();
					else if(info.getTime() < earliestSkill)
						earliestSkill = info.getTime();
				}else if(3 == info.getType()){ 
					if(!info.isActive()) continue;
					if(-1 == earliestItem)
						earliestItem = info.getTime();
					else if(info.getTime() < earliestItem)
						earliestItem = info.getTime();
				}
			}

		}
		// Priority decides, not the smallest time overall: active type-1 times 30 and 20 plus a
		// type-3 time of 10, with no active type 4, return 20.
		if(-1 != earliest)
			return earliest;
		if(-1 != earliestSkill)
			return earliestSkill;
		if(-1 != earliestItem)
			return earliestItem;
		return -1;
	}
    
	@Override
	public final long keyFrom(Object v) {
		return ((TableRow)v).getGroupId();
	}
	@Override
	public final long keyTo(Object v) {
		return ((TableRow)v).getSubId();
	}
	@Override
	public final synchronized void load() throws GameException{
		super.load();
        // groups: 阶段ID -> (子ID -> 条目列表)
        for(TableRow info : (ArrayList<TableRow>)rows){
            if(!groups.containsKey(info.getGroupId())){
                List infos = new ArrayList();
                infos.add(info);
                Map sub = new HashMap();
                sub.put(info.getSubId(), infos);
                groups.put(info.getGroupId(), sub);
            }else{
	            Map subs = (Map) groups.get(info.getGroupId());
	            if(subs.containsKey(info.getSubId())){
	                List infos = (List) subs.get(info.getSubId());
	                infos.add(info);
	            }else{
	                List infos = new ArrayList();
	                infos.add(info);
	                subs.put(info.getSubId(), infos);
	            }
            }
        }
	}
}
