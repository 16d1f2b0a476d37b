/*
 * Runnable posted to the UI handler that hands one new title reward, with its refresh task's type
 * value, to the item cache's update.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.TitleReward;

final class ItemUpdateTask implements Runnable
{
	private final ItemRefreshTask task;
	private final TitleReward item;

	ItemUpdateTask(ItemRefreshTask task, TitleReward item)
	{
		this.task = task;
		this.item = item;
	}

	@Override
	public void run()
	{
		AppContext.getInstance().getItemCache().update(item, task.type);
	}
}
