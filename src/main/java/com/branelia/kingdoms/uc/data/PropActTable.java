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
		// Eleven columns in fixed order. Rate and ratio go through parseRate; the rest are plain
		// ints or strings.
		StringBuilder sb = new StringBuilder(line);

		PropAct a = new PropAct();
		a.setId(TextUtil2.nextInt(sb));
		a.setKind(TextUtil2.nextInt(sb));
		a.setGroup(TextUtil2.nextInt(sb));
		a.setTitle(TextUtil2.nextString(sb));
		a.setNote(TextUtil2.nextString(sb));
		a.setCode(TextUtil2.nextString(sb));
		a.setValue(TextUtil2.nextInt(sb));
		a.setRate(TextUtil2.parseRate(TextUtil2.nextString(sb)));
		a.setRatio(TextUtil2.parseRate(TextUtil2.nextString(sb)));
		a.setExtra(TextUtil2.nextString(sb));
		a.setCount(TextUtil2.nextInt(sb));

		return a;
	}

	@Override
	public String fileName()
	{
		return fileName;
	}
}
