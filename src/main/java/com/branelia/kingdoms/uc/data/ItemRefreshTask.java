/*
 * Background job that CityCache starts when an owned city's title rewards change. work collects
 * the rewards in the new list that are not in the old one and attaches to each the user record
 * matching its id. onSuccess posts one ItemUpdateTask per such reward to the UI handler. newItems
 * is the state the two steps share, so onSuccess relies on work having filled it.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.TitleReward;
import com.branelia.kingdoms.uc.task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

final class ItemRefreshTask extends BackgroundTask
{
	private List<TitleReward> newItems = new ArrayList<TitleReward>();
	private List<TitleReward> oldItems, allItems;
	/**
	 * Package-private so ItemUpdateTask can pass it to the item cache.
	 */
	int type;

	public ItemRefreshTask(List<TitleReward> oldItems,
			List<TitleReward> allItems, int type)
	{
		this.oldItems = oldItems;
		this.allItems = allItems;
		this.type = type;
	}

	@Override
	protected void work() throws GameException
	{
        // 找出新增的条目
        for (TitleReward item : allItems)
        {
            // Membership uses contains, so it follows TitleReward's equals.
            if (!oldItems.contains(item))
            {
                newItems.add(item);
            }
        }
        if (!newItems.isEmpty())
        {
            // Ids are de-duplicated in first-seen order so each user is loaded once, even when
            // several new rewards share an id.
            List<Integer> ownerIds = new ArrayList<Integer>();
            for (TitleReward item : newItems)
            {
                if (!ownerIds.contains(item.getId()))
                    ownerIds.add(item.getId());
            }

            List histories = CacheManager
                    .loadUsers(ownerIds);
            List users = UserCache
                    .filterUsersByIdOrder(ownerIds, histories);

            for (TitleReward item : newItems)
            {
                item.setData(CacheManager.findUserById(item.getId(),
                        users));
            }
        }
	}

	@Override
	protected void onSuccess()
	{
		if (!newItems.isEmpty())
		{
			for (TitleReward item : newItems)
			{
				ItemUpdateTask task = new ItemUpdateTask(this, item);
				AppContext.getInstance().getUiHandler().post(task);
			}
		}
	}
}
