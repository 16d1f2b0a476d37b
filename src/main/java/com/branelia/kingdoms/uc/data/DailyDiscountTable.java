/*
 * Loads shop daily discounts, rows of cycle, item id and discount, and picks the cycle for the
 * current day. load records the highest cycle number, which getDiscount needs before it can return
 * anything.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.DailyDiscount;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;

public final class DailyDiscountTable extends ListTable
{
	private int maxCycle;

	/**
	 * Returns null until a load finds a cycle above 0. Example: now 432000 gives
	 * (432000+28800)/86400 = 5, and with maxCycle 3 the index is 5 % 3 + 1 = 3, so indexes run
	 * 1..maxCycle. The id is checked again so only an exact match is returned.
	 */
	public DailyDiscount getDiscount(int id)
	{
		if (maxCycle == 0)
			return null;

		// 按天（偏移8小时）在各周期间轮换
		long now = AppContext.currentTime();
		int index = (int) (((now + 28800) / 86400) % maxCycle + 1);
		DailyDiscount ret = (DailyDiscount) findRow(index, id);
		return ret != null && ret.getId() == id ? ret : null;
	}

	@Override
	public Object parseRow(String line)
	{
		StringBuilder sb = new StringBuilder(line);
		DailyDiscount p = new DailyDiscount();
		p.setCycle(TextUtil2.readInt(sb));
		p.setId(TextUtil2.readInt(sb));
		p.setDiscount(TextUtil2.readInt(sb));
		return p;
	}

	@Override
	public String fileName()
	{
		return "shop_daily_discount.csv";
	}

	@Override
	public long keyFrom(Object item)
	{
		return ((DailyDiscount) item).getCycle();
	}

	@Override
	public long keyTo(Object item)
	{
		return ((DailyDiscount) item).getId();
	}

	@Override
	public synchronized void load() throws GameException
	{
		// maxCycle becomes the largest cycle seen, recomputed from 0 on every load.
		super.load();
		maxCycle = 0;

		for (DailyDiscount p : (ArrayList<DailyDiscount>) rows)
		{
			if (p.getCycle() > maxCycle)
				maxCycle = p.getCycle();
		}
	}
}
