/*
 * Loads one page of the honor ranking for the context's rank type and shows it through
 * HonorRankAdapter. loadData records the server's total, then pairs each returned row with its
 * guild and its family, which are fetched in two batched lookups. A response without items sets
 * only the total.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.FamilyInfo;
import com.branelia.kingdoms.uc.model.HonorRankEntry;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.protocol.HonorRankInfo;
import com.branelia.kingdoms.uc.protocol.HonorRankResp;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.HonorRankAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HonorRankScreen extends BaseListScreen
{

	@Override
	public final void onResult(Object data)
	{
	}

	@Override
	public final void loadData(ListData listData) throws GameException {
		HonorRankResp result = ServerFacade.getInstance().queryHonorRank(context.getRankType(), listData);
		listData.setTotal(result.getTotal().intValue());
		if (result.hasItems()) {
			List ids = new ArrayList();
			List familyIds = new ArrayList();
			// Each guild id and each family id is kept once, in first-seen order; for example,
			// guild ids 7, 7, 9 give [7, 9].
			for (HonorRankInfo s : result.getItems()) {
				if (!ids.contains(s.getGuildId())) {
					ids.add(s.getGuildId());
				}

				if (!familyIds.contains(s.getFamilyId())) {
					familyIds.add(s.getFamilyId());
				}
			}

			List guildInfos = CacheManager.loadUsers(ids);
			List familyInfos = CacheManager.familyCache.getFamilies(familyIds);
			List results = new ArrayList();
			// Builds one entry per row, in server order; a family that is missing from the cache
			// gives null.
			for (HonorRankInfo info : result.getItems()) {
				results.add(HonorRankEntry.create(info,
						CollectionUtil.findById(guildInfos, info.getGuildId()
								.intValue()),
						findFamilyById(info.getFamilyId().intValue(), familyInfos)));
			}

			listData.setResult(results);
		}
	}

	@Override
	protected final BaseItemAdapter createAdapter() {
		return new HonorRankAdapter(context);
	}

	/**
	 * Linear scan for the first family with a matching id, returning null on an empty list or no
	 * match; for example, 5 among ids 3 and 5 returns the second.
	 */
	private static FamilyInfo findFamilyById(int familyId, List families) {
		if (!CollectionUtil.isEmpty(families)) {
			Iterator iterator = families.iterator();

			FamilyInfo info;
			do {
				if (!iterator.hasNext())
					return null;
				info = (FamilyInfo) iterator.next();
			} while (familyId != info.getId());

			return info;
		}
		return null;
	}
}
