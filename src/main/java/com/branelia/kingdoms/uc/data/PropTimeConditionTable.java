/*
 * Parses rows of sort key, start time, end time and condition type into PropTimeCondition objects,
 * converting the two time columns with parseTime.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.PropTimeCondition;
import com.branelia.kingdoms.uc.util.TextUtil2;

/* 道具时限条件
 * 
 */
public final class PropTimeConditionTable extends ListTable
{
	public static String fileName = "prop_time_condition.csv";

	@Override
	public Object parseRow(String line)
	{
		StringBuilder sb = new StringBuilder(line);
		PropTimeCondition obj = new PropTimeCondition();
		obj.setSortKey(TextUtil2.readInt(sb));
		obj.setStartTime(TextUtil2.parseTime(TextUtil2.readString(sb)));
		obj.setEndTime(TextUtil2.parseTime(TextUtil2.readString(sb)));
		obj.setConditionType(TextUtil2.readInt(sb));

		return obj;
	}

	@Override
	public String fileName()
	{
		return fileName;
	}

	@Override
	public long keyFrom(Object item)
	{
		return ((PropTimeCondition) item).getSortKey();
	}

	@Override
	public long keyTo(Object item)
	{
		// Every row shares second key 0, so rows differ only by their sort key.
		return 0;
	}
}
