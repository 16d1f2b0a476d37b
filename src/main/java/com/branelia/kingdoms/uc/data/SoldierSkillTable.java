/*
 * Parses soldier_skill.csv rows into SoldierSkill objects holding only a sort key and a row id,
 * keyed by those two values through keyFrom and keyTo; later columns in a line are not read.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.SoldierSkill;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class SoldierSkillTable extends ListTable
{
	@Override
	public Object parseRow(String line)
	{
		SoldierSkill line1 = new SoldierSkill();
		StringBuilder sb = new StringBuilder(line);

		line1.setSortKey(TextUtil2.readInt(sb));
		line1.setRowId(TextUtil2.readInt(sb));

		return line1;
	}

	@Override
	public String fileName()
	{
		return "soldier_skill.csv";
	}

	@Override
	public long keyFrom(Object item)
	{
		return ((SoldierSkill) item).getSortKey();
	}

	@Override
	public long keyTo(Object item)
	{
		return ((SoldierSkill) item).getRowId();
	}
}
