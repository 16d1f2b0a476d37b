/*
 * Parses prop_act.csv rows into PropAct objects keyed by id; fileName returns a public static
 * field, so reassigning that field changes the file reported.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.PropAct;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class PropActTable extends CsvCache
{
	public static String fileName = "prop_act.csv";

	@Override
	public Object keyOf(Object entity)
	{
		return ((PropAct) entity).getId();
	}

	@Override
	public Object parseRow(String line)
	{
		StringBuilder sb = new StringBuilder(line);

		// Columns are read in a fixed order, id, kind, group, title, note, code, value, rate,
		// ratio, extra, count; rate and ratio are read as strings and converted by parseRate.
		PropAct a = new PropAct();
		a.setId(TextUtil2.readInt(sb));
		a.setKind(TextUtil2.readInt(sb));
		a.setGroup(TextUtil2.readInt(sb));
		a.setTitle(TextUtil2.readString(sb));
		a.setNote(TextUtil2.readString(sb));
		a.setCode(TextUtil2.readString(sb));
		a.setValue(TextUtil2.readInt(sb));
		a.setRate(TextUtil2.parseRate(TextUtil2.readString(sb)));
		a.setRatio(TextUtil2.parseRate(TextUtil2.readString(sb)));
		a.setExtra(TextUtil2.readString(sb));
		a.setCount(TextUtil2.readInt(sb));

		return a;
	}

	@Override
	public String fileName()
	{
		return fileName;
	}
}
