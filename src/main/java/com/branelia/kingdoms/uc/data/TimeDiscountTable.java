package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.TimeDiscount;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class TimeDiscountTable extends CsvCache
{

	/**
	 * Returns the row's discount only when its group is in eventTable. A missing row, an
	 * absent group or a read error all yield 100.
	 */
	public int loadSegment(int key)
	{
		if (hasEntry(key))
		{
			try
			{
				TimeDiscount discount = (TimeDiscount) this
						.getEntry(key);

				return CacheManager.eventTable.contains(discount.getGroupId()) ? discount
						.getDiscount()
						: 100;
			}
			catch (GameException e)
			{
				e.printStackTrace();
			}
		}

		return 100;
	}

	@Override
	public Object keyOf(Object entity)
	{
		return ((TimeDiscount) entity).getId();
	}

	@Override
	public Object parseRow(String line)
	{
		// Columns are id, group id, discount, in that order.
		StringBuilder sb = new StringBuilder(line);

		TimeDiscount discount = new TimeDiscount();
		discount.setId(TextUtil2.readInt(sb));
		discount.setGroupId(TextUtil2.readInt(sb));
		discount.setDiscount(TextUtil2.readInt(sb));
		return discount;
	}

	@Override
	public String fileName()
	{
		return "shop_time_discount.csv";
	}

	/**
	 * Returns the group's value from eventTable. A missing row or a read error yields 0.
	 */
	public int getDiscountAmount(int key)
	{
		if (hasEntry(key))
		{
			try
			{
				TimeDiscount discount = (TimeDiscount) this
						.getEntry(key);
				return CacheManager.eventTable.getValue(discount.getGroupId());
			}
			catch (GameException e)
			{
				e.printStackTrace();
			}
		}

		return 0;
	}
}
