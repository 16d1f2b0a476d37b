/*
 * Fetches info for a list of battle ids in batches of ten, caching each batch through
 * fetchBattles, then asks the owner to refresh.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.task.BackgroundTask;

import java.util.List;

final class BattleLoadTask extends BackgroundTask {
final BattleInfoCache owner;
private List ids;
	public BattleLoadTask(BattleInfoCache owner,List ids){
		this.owner = owner;
		this.ids = ids;
	}
	@Override
	protected final void work() throws GameException {
		// Example: 23 ids are fetched as 0–10, 10–20 and 20–23.
		for (int i = 0; i < ids.size();) {
			int step = 10;
			int to = i + step;
			if (to > ids.size())
				to = ids.size();

			owner.fetchBattles(ids.subList(i, to));
			i = to;
		}
	}

	@Override
	protected final void onSuccess() {
		owner.notifyChanged();
	}
}
