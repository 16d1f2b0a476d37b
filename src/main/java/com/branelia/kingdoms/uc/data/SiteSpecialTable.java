/*
 * Parses site_special.csv rows of sort key, row id, four integer values and a name into
 * SiteSpecial objects, keyed by sort key and row id through keyFrom and keyTo.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.SiteSpecial;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class SiteSpecialTable extends ListTable
{
	@Override
	public Object parseRow(String line)
	{
		SiteSpecial obj = new SiteSpecial();
		StringBuilder sb = new StringBuilder(line);
		obj.setSortKey(TextUtil2.readInt(sb));
		obj.setRowId(TextUtil2.readInt(sb));
		obj.setValue1(TextUtil2.readInt(sb));
		obj.setValue2(TextUtil2.readInt(sb));
		obj.setValue3(TextUtil2.readInt(sb));
		obj.setValue4(TextUtil2.readInt(sb));
		obj.setName(TextUtil2.readString(sb));

		return obj;
	}

	@Override
	public String fileName()
	{
		return "site_special.csv";
	}

	@Override
	public long keyFrom(Object item)
	{
		return ((SiteSpecial) item).getSortKey();
	}

	@Override
	public long keyTo(Object item)
	{
		return ((SiteSpecial) item).getRowId();
	}
}
