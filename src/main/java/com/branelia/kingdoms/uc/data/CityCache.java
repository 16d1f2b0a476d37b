/*
 * Keeps one player's view of a city: the CityData for the id in cityId, an optional CityDetail, a
 * mode value and two timestamps. refresh and requireCity load from ServerFacade when the cached
 * data is missing or belongs to another id, and store its info in CacheManager.mapCache. When the
 * cache matches, refresh checks the server version, at most every 30 seconds unless forced.
 * updateCity merges newer data and may start an ItemRefreshTask for new title rewards and post a
 * level-up dialog. cityId must be set, directly or through handleEvent, before refresh, because
 * the cache is compared against it.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BattleRecord;
import com.branelia.kingdoms.uc.model.Castle;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.CityDetail;
import com.branelia.kingdoms.uc.model.CityEvent;
import com.branelia.kingdoms.uc.model.TitleReward;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.protocol.CityDetailData;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.ui.guild.GuildEffectPage;
import com.branelia.kingdoms.uc.ui.guild.GuildEffectTypePage;
import com.branelia.kingdoms.uc.ui.guild.GuildContributionPage;
import com.branelia.kingdoms.uc.ui.guild.GuildInfo;
import com.branelia.kingdoms.uc.ui.guild.MemberListPage;
import com.branelia.kingdoms.uc.ui.guild.GuildQuestDetailPage;
import com.branelia.kingdoms.uc.ui.guild.GuildQuestPage;
import com.branelia.kingdoms.uc.ui.guild.GuildReviewPage;
import com.branelia.kingdoms.uc.ui.guild.GuildShopPage;
import com.branelia.kingdoms.uc.ui.guild.GuildSupportPage;
import com.branelia.kingdoms.uc.ui.guild.Page;

import java.util.ArrayList;
import java.util.List;

public final class CityCache
{
	/**
	 * 0 means no city, since hasCityId tests for a value above 0; the cached data counts as
	 * current only while its info id equals this.
	 */
	private int cityId;
	private CityData cityInfo;
	private CityDetail detail;
	private int mode;

	/**
	 * Minimum gap of 30 000 ms between version checks in a non-forced refresh.
	 */
	private final int refreshIntervalMs;

	/**
	 * lastRefreshTime is stamped by every successful load and by every version check that finds no
	 * newer data; lastUpdateTime is only stored and returned here.
	 */
	private long lastRefreshTime, lastUpdateTime;

	public CityCache()
	{
		refreshIntervalMs = 30 * 1000;
		lastRefreshTime = 0L;
		lastUpdateTime = 0L;
	}

	/**
	 * The first call just adopts newData, even when it is null, and has no side effects; later
	 * calls compare the new data with what is held and then merge it in.
	 */
	public void updateCity(CityData newData)
	{
		if (cityInfo == null)
		{
			cityInfo = newData;
		}
		else
		{
			CityData oldData = cityInfo;

			if (oldData != null && newData != null)
			{
				// The old titles are copied so the background task compares against a list taken
				// before merge runs.
				List<TitleReward> oldList = new ArrayList<TitleReward>();
				oldList.addAll(oldData.getTitles());

				// the requests to join alone: the join list's invitations are ResourceRewards
				// (ItemRefreshTask only searches the old list)
				List<TitleReward> newList = new ArrayList<TitleReward>();
				// Only elements that are TitleReward instances are kept from the new titles;
				// anything else is left out of the comparison.
				for (Object title : newData.getTitles())
					if (title instanceof TitleReward)
						newList.add((TitleReward) title);

				// The item task runs only for the city owned by the player's castle; the city id
				// goes in as the task's type, which ItemUpdateTask later passes to the item cache.
				if (GameContext.castle.getId() == newData.getInfo()
						.getOwnerId())
				{
					ItemRefreshTask task = new ItemRefreshTask(oldList,
							newList, newData.getInfo().getId());
					task.start();
				}
			}

			oldData = cityInfo;

			if (oldData != null && newData != null)
			{
				int newLevel = newData.getInfo().getLevel();

				// A level change shows the dialog only while a guild page is current; with any
				// other page, or no page, the change is merged silently.
				if (newLevel != oldData.getInfo().getLevel())
				{
					Page page = AppContext.getInstance().getCurrentPage();

					if (page != null)
					{
						if (page instanceof GuildInfo
								|| page instanceof GuildShopPage
								|| page instanceof GuildEffectTypePage
								|| page instanceof MemberListPage
								|| page instanceof GuildQuestDetailPage
								|| page instanceof GuildQuestPage
								|| page instanceof GuildContributionPage
								|| page instanceof GuildReviewPage
								|| page instanceof GuildEffectPage
								|| page instanceof GuildSupportPage)
							AppContext
									.getInstance()
									.getUiHandler()
									.post(new LevelUpDialogTask(newLevel));
					}
				}
			}

			// Merging last lets the title and level comparisons above see the values held before
			// this update.
			cityInfo.merge(newData);
		}
	}

	/**
	 * Requires cityInfo to be non-null. A higher server version makes the city be fetched again
	 * and merged through updateCity, so the item and level-up side effects apply; otherwise only
	 * the refresh time is stamped, which restarts the 30-second wait.
	 */
	private void checkVersion() throws GameException
	{
		// 检查是否过期,如果过期,获取最新数据并更新城市
		if (ServerFacade.getInstance().fetchCity(cityId).getVersion() > cityInfo
				.getVersion())
		{
			updateCity(loadCity());
			CacheManager.mapCache.put(cityInfo.getInfo());
		}
		else
		{
			lastRefreshTime = AppContext.getServerTimeMillis();
		}
	}

	/**
	 * If fetchCity throws a GameException, the time is not stamped and the caller's cache is not
	 * replaced.
	 */
	private CityData loadCity() throws GameException
	{
		CityData data = ServerFacade.getInstance().fetchCity(cityId);
		lastRefreshTime = AppContext.getServerTimeMillis();
		return data;
	}

	public final int getCityId()
	{
		return cityId;
	}

	public final void setCityId(int cityId)
	{
		this.cityId = cityId;
	}

	public final void setLastUpdateTime(long lastUpdateTime)
	{
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * Types 0, 1 and 3 carry the new city id as an Integer value, type 2 clears it to 0, and other
	 * types change nothing. Only the id changes, so the next refresh or requireCity sees the
	 * mismatch and reloads.
	 */
	public final void handleEvent(CityEvent city)
	{
		switch (city.getType())
		{
			case 0:
			case 1:
			case 3:
				cityId = (Integer) city.getValue();
				break;
			case 2:
				cityId = 0;
				break;
		}
	}

	/**
	 * A parse failure is printed and leaves the previous detail in place.
	 */
	public final void loadDetail(CityDetailData data)
	{
		try
		{
			detail = CityDetail.parse(data);
		}
		catch (GameException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing while logged out. A forced refresh still downloads only when the cache is
	 * missing, holds another id, or is older than the server's version. Example: with
	 * lastRefreshTime 100000, a non-forced call at 130000 skips the check and one at 130001 runs
	 * it.
	 */
	public final void refresh(boolean forceRefresh) throws GameException
	{
		Castle castle = GameContext.castle;

		if (!GameContext.playerProfile.isLoggedIn())
		{
			return;
		}

		if (forceRefresh)
		{
			if (cityInfo != null && cityId == cityInfo.getInfo().getId())
			{
				checkVersion();
			}
			else
			{
				// 无缓存可用,获取最新数据并更新城市
				cityInfo = loadCity();
				// The fresh data replaces cityInfo directly instead of going through updateCity,
				// so no item task or level-up dialog follows a city switch.
				CacheManager.mapCache.put(cityInfo.getInfo());
			}
		}
		else if (cityInfo != null && cityId == cityInfo.getInfo().getId())
		{
			if (AppContext.getServerTimeMillis() - lastRefreshTime > refreshIntervalMs)
			{
				checkVersion();
			}
		}
		else
		{
			// 无缓存可用,获取最新数据并更新城市
			cityInfo = loadCity();
			CacheManager.mapCache.put(cityInfo.getInfo());
		}

		// For a fief, its battle record is fetched on every refresh, even when no city data was
		// reloaded; an empty result keeps the previous GameContext.battle.
		if (cityInfo != null && cityInfo.getInfo().isFief())
		{
			List<Long> idList = new ArrayList<Long>();
			idList.add(cityInfo.getInfo().getFiefId());
			List<BattleRecord> records = ServerFacade.getInstance().fetchByIds(
					idList);
			if (!CollectionUtil.isEmpty(records))
			{
				GameContext.battle = records.get(0);
			}
		}
	}

	/**
	 * The next refresh or requireCity then treats the cache as missing and reloads.
	 */
	public final void clearCity()
	{
		cityInfo = null;
	}

	public final void setMode(int mode)
	{
		this.mode = mode;
	}

	/**
	 * Like loadDetail, this replaces the detail and keeps the old one when parsing fails.
	 */
	public final void replaceDetail(CityDetailData data)
	{
		try
		{
			detail = CityDetail.parse(data);
		}
		catch (GameException e)
		{
			e.printStackTrace();
		}
	}

	public final CityData getCity()
	{
		return cityInfo;
	}

	/**
	 * Null data is ignored; otherwise a missing detail is first created empty so the merge has a
	 * target.
	 */
	public final void appendDetail(CityDetailData data)
	{
		if (data != null)
		{
			if (detail == null)
			{
				detail = new CityDetail();
			}

			detail.merge(data);
		}
	}

	public final void clearDetail()
	{
		detail = null;
	}

	/**
	 * Never returns null: with no detail a fresh empty one is returned, and changes made to it are
	 * not kept.
	 */
	public final CityDetail getDetail()
	{
		return detail == null ? new CityDetail() : detail;
	}

	public final int getMode()
	{
		return mode;
	}

	/**
	 * Busy while the city is in a mode other than 0, the normal one.
	 */
	public final boolean isBusy()
	{
		return mode != 0;
	}

	/**
	 * Unlike refresh, this throws when logged out and never checks the version; it loads only when
	 * the cache is missing or holds another id, so a cached city may be stale.
	 */
	public final CityData requireCity() throws GameException
	{
		Castle castle = GameContext.castle;

		if (!GameContext.playerProfile.isLoggedIn())
		{
			throw new GameException(CacheManager.uiTextTable
					.getText((short) 262));
		}

		if (cityInfo == null || cityId != cityInfo.getInfo().getId())
		{
			cityInfo = loadCity();
			CacheManager.mapCache.put(cityInfo.getInfo());
		}

		return cityInfo;
	}

	public final boolean hasCityId()
	{
		return cityId > 0;
	}

	/**
	 * Falls back to 1 when requireCity throws, for example while logged out.
	 */
	public int getCityLevel()
	{
		int cityLevel = 1;
		try
		{
			cityLevel = requireCity().getInfo().getLevel();
		}
		catch (GameException e1)
		{
			e1.printStackTrace();
		}
		return cityLevel;
	}

	public final long getLastUpdateTime()
	{
		return lastUpdateTime;
	}
}
