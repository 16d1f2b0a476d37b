/*
 * Keeps the client's game state in static fields that the whole app shares: the player's account,
 * the army list, the item bag, the favourite and castle id lists, the fief data and several
 * caches. applyFullSync rebuilds most of these from a server sync. applyPartialSync,
 * applyArmyUpdates and applyResponse then patch them in place, so a full sync must come first.
 * init opens the per-user stores and needs playerData to be set already. Many methods lock on
 * playerData while they touch the shared lists, so it must be non-null before they run.
 */
package com.branelia.kingdoms.uc.data;

import android.content.SharedPreferences;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Army;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.ArmyInfoItem;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.BattleState;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.CastleItem;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.model.FamilyInfo;
import com.branelia.kingdoms.uc.model.FiefData;
import com.branelia.kingdoms.uc.model.FiefStatus;
import com.branelia.kingdoms.uc.model.ItemStack;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.model.NoticeLevel;
import com.branelia.kingdoms.uc.model.ItemBag;
import com.branelia.kingdoms.uc.model.RecruitOption;
import com.branelia.kingdoms.uc.model.ResourceEntry;
import com.branelia.kingdoms.uc.model.TaskInfo;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.model.Castle;
import com.branelia.kingdoms.uc.model.UserData;
import com.branelia.kingdoms.uc.model.UserSummary;
import com.branelia.kingdoms.uc.model.VipRow;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.protocol.DropItem;
import com.branelia.kingdoms.uc.account.AccountStore;
import com.branelia.kingdoms.uc.request.FlagUpdateRequest;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class GameState {
	public static AccountStore accountStore;

	public static Account playerData;
	/**
	 * Holds Integer ids, which applyFullSync deduplicates and applyPartialSync patches. These are
	 * separate from the Long fief ids in favoriteList.
	 */
	public static List favoriteIds;
	public static List castleIds;
	public static ItemBag bag = new ItemBag();
	public static List revenueList;
	public static List armyList;
	public static FiefData fiefData;
	/**
	 * NoticeLevel entries supplied through setPendingList; it stays null until then, and the
	 * methods below check for that.
	 */
	private static List pendingList;
	public static UserStore userStore;
	public static SystemMsgStore systemMsgStore;
	public static ItemIndex itemIndex;
	public static int noticeVersion;
	public static PropStore propStore;
	public static long maxIdRealLog;
	public static FiefStatus fiefStatus;
	public static FiefList fiefList2;
	public static SyncStore syncStore;
	public static BattleInfoCache battleInfoCache;
	public static CityCache cityCache;
	public static final WorldData worldData = new WorldData();
	public static InfoCache infoCache = new InfoCache();
	public static CampaignCache campaignCache = new CampaignCache();
	public static GuildState guildState = new GuildState();
	public static ArmyInfo guildLeader;
	public static final IdSource idSource = new IdSource();

	public static long timeOffset = 0l;
	/** What this run of the game has shown: IntroWindow sets introSeen when the intro is done. */
	public static final ShownFlags flags = new ShownFlags();
	/** Set by WelcomeDialog once it has shown the day's notice. */
	public static boolean noticeShown;

	public static final class ShownFlags {
		public boolean introSeen;
	}

	/**
	 * A user data reply's resources and level go into the player's account.
	 */
	public static void updateUserData(UserData data) {
		if (playerData != null)
			playerData.update(data);
	}

	public static boolean hasShownNotice() {
		return noticeShown;
	}

	// 收藏的城堡
	private static ArrayList<Long> favoriteList = new ArrayList<Long>();

	// 是否已经加载过
	public static boolean favoritesLoaded = false;

	// 是否脏了
	public static boolean favoritesDirty = false;

	public static ArmyInfo pendingArmy = null;
	
	public static BattleState pendingBattle = null;

	/**
	 * 英雄列表
	 */
	public static HeroList heroList = new HeroList();

	/** The revenue each region last reported in a fief detail. */
	public static RevenueTracker revenueTracker = new RevenueTracker();

	public static final MemberCache memberCache = new MemberCache();

	/**
	 * The VIP flag of the given summary picks which limit to use, but both limits come from the
	 * player's own VipRow, so playerData must be set.
	 */
	public static int getTroopCapacity(UserSummary user) {
		return user.isVip() ? playerData.getVipRow().getVipTroopLimit() : playerData.getVipRow().getTroopLimit();
	}

	/**
	 * True when the player's VipRow count reaches the kingdom cache's cost; an equal count counts
	 * as affordable.
	 */
	public static boolean canAffordNewFief() {
		return GameState.playerData.getVipRow().getCount() >= CacheManager.kingdomCache.getCost();
	}

	/**
	 * Returns the Long ids in favoriteList that fiefList2 does not hold yet: for favourites 7 and
	 * 9 with only 9 loaded, the result is [7]. fiefList2 must be set whenever favoriteList has
	 * entries.
	 */
	public static ArrayList getUnloadedFavorites() {
		ArrayList unloadedFavorites = new ArrayList();

		if (GameState.favoriteList != null && !GameState.favoriteList.isEmpty()) {
			ArrayList favorites = GameState.favoriteList;

			for (Iterator it = favorites.iterator(); it.hasNext();) {
				Long fiefID = (Long) it.next();
				if (!fiefList2.contains(fiefID.longValue())) {
					unloadedFavorites.add(fiefID);
				}
			}
		}

		return unloadedFavorites;
	}

	/**
	 * Fetches only when the list was never loaded or is marked dirty. A null or empty reply keeps
	 * the current list, yet both flags are still reset. If the server call throws, the flags stay
	 * as they were and the next call tries again.
	 */
	public static void loadFavorites() throws GameException {
		if (!favoritesLoaded || favoritesDirty) {
			// 向服务器请求最新的收藏列表
			ArrayList savedFavoriteList = (ArrayList) ServerFacade.getInstance().getFavoriteFiefs();

			// 如果收藏列表有值
			if (savedFavoriteList != null && savedFavoriteList.size() > 0) {
				// 替换原来的收藏列表
				GameState.favoriteList = savedFavoriteList;
			}

			// 设置标志为已加载
			GameState.favoritesLoaded = true;

			// 设置标志为没有脏数据
			GameState.favoritesDirty = false;
		}
	}

	/**
	 * True only when some favourite is missing from fiefList2, not merely when favourites exist.
	 */
	public static boolean hasFavorites() {
		return getUnloadedFavorites().size() > 0;
	}

	/**
	 * Reuses the hero stored under propStore.defaultHeroId when that hero's fief id matches.
	 * Otherwise it takes the first of fiefData's owner's heroes after sorting them with
	 * HeroRankComparator, or an empty hero when there are none. The chosen id becomes the new
	 * default, which the next call checks first.
	 */
	public static ArmyHolder loadFief(long fiefID) {
		ArmyHolder ah;

		// 查看propStore里是否有缓存
		if (propStore.defaultHeroId != 0 && heroList.findHero(propStore.defaultHeroId) != null
				&& heroList.findHero(propStore.defaultHeroId).getFiefId() == fiefID) {
			// 如果有缓存就读缓存
			ah = heroList.findHero(propStore.defaultHeroId).copy();
		} else {
			// 加载此君的贴身侍卫英雄
			HeroList hl = heroList;
			List heroes = hl.getHeroesByOwner(fiefData.getOwnerId());
			Collections.sort(heroes, new HeroRankComparator(hl));
			if (heroes.size() > 0) {
				ah = ((ArmyHolder) heroes.get(0)).copy();
			} else {
				ah = ArmyHolder.emptyHero();
			}
		}

		// 设置成默认城堡英雄
		propStore.defaultHeroId = ah.getId();

		// 返回英雄
		return ah;
	}

	public static boolean isFavorite(Long fiefID) {
		if (favoriteList == null) {
			return false;
		} else {
			return favoriteList.contains(fiefID);
		}
	}

	/**
	 * Filters a snapshot of armyList, so callers can keep the result while the list changes. Only
	 * valid armies whose prop type is 0 to 3 qualify. An armyType of 0 accepts every sub type; any
	 * other value must equal the sub type, so 2 keeps sub type 2 and drops sub type 3.
	 */
	public static List getAvailableArmy(int armyType) {
		synchronized (playerData) {
			List armies = copyArmy();
			List results = new ArrayList();
			Iterator it = armies.iterator();

			while (it.hasNext()) {
				Army army = (Army) it.next();
				// 只取类型0到3的有效部队
				if ((army.getProp().getType() == 0 || army.getProp().getType() == 1
						|| army.getProp().getType() == 2 || army.getProp().getType() == 3)
						&& army.isValid()) {
					if (armyType == 0) {
						results.add(army);
					} else if (armyType != 0 && armyType == army.getProp().getSubType()) {
						results.add(army);
					}
				}
			}
			return results;
		}
	}

	/**
	 * Unlike getAvailableArmy, this matches the prop type itself, treats 0 as no wildcard and
	 * reads armyList directly. The nested loops skip entries of other types and invalid ones; once
	 * the list runs out, the matches are sorted with FlaggedFirstComparator.
	 */
	public static List getArmyByType(int armyType) {
		synchronized (playerData) {
			List type_armyList = new ArrayList();
			Iterator it = armyList.iterator();

			while (true) {
				Army army;
				do {
					do {
						if (!it.hasNext()) {
							Collections.sort(type_armyList, new FlaggedFirstComparator());
							return type_armyList;
						}

						army = (Army) it.next();
					} while (army.getProp().getType() != armyType);
				} while (!army.isValid());

				type_armyList.add(army);
			}
		}
	}

	/**
	 * Needs playerData to be set, because each per-user store is opened with its user id.
	 */
	public static void init() {
		SharedPreferences sp = AppContext.getInstance().getContext()
				.getSharedPreferences("com.branelia.kingdoms.uc.sharedPreferences", 0);
		GameState.maxIdRealLog = sp.getLong("MAXIDREALLOG", 0L);

		GameState.userStore = UserStore.open(GameState.playerData.getUserId());
		GameState.playerData.getUserId();
		GameState.systemMsgStore = SystemMsgStore.load();
		GameState.itemIndex = new ItemIndex();
		GameState.propStore = PropStore.getInstance();
		GameState.accountStore = AccountStore.open(GameState.playerData.getUserId());
		GameContext.castle = new Castle(GameState.playerData.getUserId(), "");
		GameContext.playerProfile.setLoggedIn(true);
	}

	public static void removeArmy(Army army) {
		synchronized (playerData) {
			armyList.remove(army);
		}
	}

	/**
	 * A null response is ignored. The account is updated first, then each hero ItemStack goes to
	 * bag.update. Fief updates apply only when the response has some and fiefStatus already
	 * exists.
	 */
	public static void applyResponse(AttrFormatter response) {
		if (response != null) {
			synchronized (playerData) {
				playerData.update(response.getUser());
				List nw = response.getHeroes();
				if (nw != null) {
					Iterator it = nw.iterator();
					while (it.hasNext()) {
						ItemStack stack = (ItemStack) it.next();
						bag.update(stack);
					}
				}
				if (response.getFiefUpdates() != null && !response.getFiefUpdates().isEmpty()) {
					if (fiefStatus != null) {
						fiefStatus.update(response.getFiefUpdates());
					}
				}
			}
		}
	}

	/**
	 * Every list is recreated here, so entries missing from the sync are dropped. This method runs
	 * without the playerData lock. fiefStatus and playerData keep their old values when the sync
	 * lacks them, and heroList, infoCache and campaignCache are updated rather than replaced.
	 */
	public static void applyFullSync(Mission sync) {
		noticeVersion = sync.noticeVersion;
		if (sync.user != null) {
			playerData.update((Account) sync.user.getValue());
		}
		favoriteIds = new ArrayList();
		// Duplicate ids are skipped, so the items 4, 4, 7 give [4, 7].
		if (sync.favoriteItems != null) {
			for (int i = 0; i < sync.favoriteItems.length; ++i) {
				Integer id = ((Integer) sync.favoriteItems[i].getValue());
				if (favoriteIds.contains(id)) {
					continue;
				}
				favoriteIds.add(id);
			}
		}
		castleIds = new ArrayList();
		if (sync.castleItems != null) {
			for (int i = 0; i < sync.castleItems.length; ++i) {
				castleIds.add(((CastleItem) sync.castleItems[i].getValue()).getBase().getInfo().getId());
			}
		}
		// A fresh ItemBag discards stacks tracked before this sync.
		bag = new ItemBag();
		if (sync.itemStacks != null) {
			for (int i = 0; i < sync.itemStacks.length; ++i) {
				bag.add((ItemStack) sync.itemStacks[i].getValue());
			}
		}
		// When this section is missing, fiefData is still a non-null FiefData, which
		// getRevenueList falls back on.
		if (sync.fiefData != null) {
			fiefData = (FiefData) sync.fiefData.getValue();
		} else {
			fiefData = new FiefData();
		}
		revenueList = new ArrayList();
		if (sync.resourceItems != null) {
			for (int i = 0; i < sync.resourceItems.length; ++i) {
				revenueList.add((ResourceEntry) sync.resourceItems[i].getValue());
			}
		}
		Collections.sort(revenueList);
		armyList = new ArrayList();
		if (sync.armyItems != null) {
			for (int i = 0; i < sync.armyItems.length; ++i) {
				armyList.add((Army) sync.armyItems[i].getValue());
			}
		}
		if (sync.fiefStatus != null) {
			fiefStatus = (FiefStatus) sync.fiefStatus.getValue();
		}
		fiefList2 = new FiefList();
		if (sync.fiefItems != null) {
			fiefList2.load(sync.fiefItems);
		}
		fiefList2.refresh();
		battleInfoCache = BattleInfoCache.create();
		battleInfoCache.version = sync.battleVersion;
		if (sync.battleIds != null) {
			battleInfoCache.addBattleIds(sync.battleIds);
		}
		syncStore = new SyncStore();

		cityCache = new CityCache();
		if (sync.cityId != null) {
			cityCache.setCityId(((Integer) sync.cityId.getValue()).intValue());
		}
		if (sync.cityDetail != null) {
			cityCache.loadDetail(sync.cityDetail);
		}
		// The mode is copied even when it is 0, whereas applyPartialSync treats 0 as no change.
		cityCache.setMode(sync.cityMode);
		if (sync.heroUpdates != null) {
			heroList.applyToAll(sync.heroUpdates);
		}
		infoCache.applySync(sync);
		campaignCache.applySync(sync);
	}

	/**
	 * Patches only the army section: each entry applies its own change to armyList under the
	 * playerData lock.
	 */
	public static void applyArmyUpdates(Mission sync) {
		synchronized (playerData) {
			if (sync.armyItems != null) {
				for (int i = 0; i < sync.armyItems.length; ++i) {
					sync.armyItems[i].applyTo(armyList);
				}
			}
		}
	}

	/**
	 * Sections missing from the sync leave their fields untouched, and lists change through each
	 * entry's applyTo. This relies on an earlier applyFullSync having created favoriteIds,
	 * revenueList, armyList, fiefList2, battleInfoCache and cityCache.
	 */
	public static void applyPartialSync(Mission sync) {
		synchronized (playerData) {
			if (sync.user != null) {
				playerData.update((Account) sync.user.getValue());
			}
			if (sync.favoriteItems != null) {
				for (int i = 0; i < sync.favoriteItems.length; ++i) {
					sync.favoriteItems[i].applyTo(favoriteIds);
				}
			}
			if (sync.itemStacks != null) {
				for (int i = 0; i < sync.itemStacks.length; ++i) {
					// The incoming stack's item id selects the held stack, which may be null when
					// the bag lacks that item.
					int itemId = ((ItemStack) sync.itemStacks[i].getValue()).getInfo().getId();
					ItemStack held = bag.get(itemId);
					sync.itemStacks[i].applyTo(held);
					if (held == null) // a stack not held before: an item bought or drawn
						bag.add((ItemStack) sync.itemStacks[i].getValue());
				}
			}
			if (sync.fiefData != null) {
				fiefData = (FiefData) sync.fiefData.getValue();
			}
			if (sync.resourceItems != null) {
				for (int i = 0; i < sync.resourceItems.length; ++i) {
					sync.resourceItems[i].applyTo(revenueList);
				}
			}
			if (sync.armyItems != null) {
				for (int i = 0; i < sync.armyItems.length; ++i) {
					sync.armyItems[i].applyTo(armyList);
				}
			}
			if (sync.fiefStatus != null) {
				fiefStatus = (FiefStatus) sync.fiefStatus.getValue();
			}
			if (sync.fiefItems != null) {
				fiefList2.load(sync.fiefItems);
			}
			battleInfoCache.applyUpdate(sync.battleVersion, sync.battleIds);
			if (sync.cityId != null) {
				cityCache.handleEvent(sync.cityId);
			}
			if (sync.cityDetail != null) {
				cityCache.replaceDetail(sync.cityDetail);
			}
			// A mode of 0 means no change here, so only a full sync can set the mode to 0.
			if (sync.cityMode != 0) {
				cityCache.setMode(sync.cityMode);
			}
			if (sync.heroUpdates != null) {
				heroList.applyToAll(sync.heroUpdates);
			}
			infoCache.applySync(sync);
			campaignCache.applySync(sync);
		}
	}

	public static boolean hasArmyOfType(int bt) {
		return getAvailableArmy(bt).size() > 0;
	}

	public static List getAllArmy() {
		return getAvailableArmy(0);
	}

	public static List getFinishedArmy() {
		synchronized (playerData) {
			List armies = copyArmy();
			List results = new ArrayList();
			Iterator it = armies.iterator();

			while (it.hasNext()) {
				Army army = (Army) it.next();
				if (army.isFinished() && army.isValid()) {
					results.add(army);
				}
			}
			return results;
		}
	}

	/**
	 * Sorts pendingList in place with PairComparator and returns that same list, or null when none
	 * was set.
	 */
	public static List getPendingSorted() {
		if (pendingList != null) {
			Collections.sort(pendingList, new PairComparator());
		}
		return pendingList;
	}

	public static void setPendingList(List pendingList) {
		GameState.pendingList = pendingList;
	}

	/**
	 * Adds the info's id to favoriteIds once; a repeated id is ignored.
	 */
	public static void addUnlockedItem(ArmyInfo info) {
		synchronized (playerData) {
			if (favoriteIds.contains(info.getId())) {
				return;
			}
			favoriteIds.add(info.getId());
		}
	}

	public static void removeUnlockedItem(ArmyInfo info) {
		synchronized (playerData) {
			// getId() returns a boxed number, so this calls remove(Object) and removes by value,
			// not by index.
			favoriteIds.remove(info.getId());
			// Only the first pending entry with a matching id is removed, whereas markPurchased
			// removes all of them.
			if (pendingList != null && pendingList.isEmpty() == false) {
				Iterator iterator = pendingList.iterator();

				while (iterator.hasNext()) {
					NoticeLevel level = (NoticeLevel) iterator.next();
					if (level.getId() == info.getId().intValue()) {
						iterator.remove();
						break;
					}
				}
			}
		}
	}

	public static boolean hasUnlockedItem(ArmyInfo info) {
		return favoriteIds.contains(info.getId().intValue());
	}

	public static void removeCastle(ArmyInfo city) {
		synchronized (playerData) {
			castleIds.remove(city.getId());
		}
	}

	/**
	 * The copy lets callers iterate while the list itself changes. The lock is reentrant, so
	 * callers that already hold it do not block.
	 */
	private static List copyArmy() {
		synchronized (playerData) {
			return new ArrayList(armyList);
		}
	}

	/**
	 * Returns the first valid army with this id. Invalid entries with the same id are skipped and
	 * the search goes on; null comes back when none qualify.
	 */
	public static Army findArmyById(int aId) {
		synchronized (playerData) {
			Iterator it = armyList.iterator();
			while (true) {
				Army army;
				do {
					if (!it.hasNext()) {
						return null;
					}
					army = (Army) it.next();
				} while (army.getId() != aId);
				if (army.isValid() == true) {
					return army;
				}
			}
		}
	}

	/**
	 * Rebuilds favoriteIds as the sorted pending ids followed by the favourites not already among
	 * them. With sorted pending ids [2, 5] and favourites [5, 8], the result is [2, 5, 8]. When
	 * pendingList is null, favoriteIds is left as it is.
	 */
	public static void mergeNoticeList() {
		synchronized (playerData) {
			List newArray = new ArrayList();
			List tempPendingList = getPendingSorted();
			if (tempPendingList != null) {
				// The loop body is empty, because the update clause adds each pending entry's id.
				for (Iterator it = tempPendingList.iterator(); it
						.hasNext(); newArray.add(Integer.valueOf(((NoticeLevel) it
								.next()).getId()))) {
					;
				}
				if (favoriteIds != null) {
					for (int i = 0; i < favoriteIds.size(); ++i) {
						int armyId = ((Integer) favoriteIds.get(i)).intValue();
						if (newArray.contains(Integer.valueOf(armyId))) {
							continue;
						}
						newArray.add(Integer.valueOf(armyId));
					}
				}
				favoriteIds = newArray;
			}
		}
	}

	/**
	 * Adds each army that is not already in armyList, compared by equals. Null or empty input, or
	 * a null armyList, does nothing.
	 */
	public static void mergeArmy(List newArmy) {
		if (newArmy != null && newArmy.isEmpty() == false && armyList != null) {
			synchronized (playerData) {
				Iterator it = newArmy.iterator();

				while (it.hasNext()) {
					Army army = (Army) it.next();
					if (!armyList.contains(army)) {
						armyList.add(army);
					}
				}
			}
		}
	}

	/**
	 * Adds one drop of type 1 with the campaign's id. Its count is the fief's drop multiplier
	 * times the dungeon entry's drop rate, so a multiplier of 2 and a rate of 15 give 30. A failed
	 * lookup skips the drop, and a missing info becomes an empty ArmyOwner, so the result is never
	 * null.
	 */
	public static ArmyOwner getCampaignInfo(int camId) {
		ArmyOwner ao = null;
		if (campaignCache != null) {
			ao = campaignCache.getCampaignInfo(camId);
			if (fiefData != null) {
				int per = fiefData.getDropMultiplier();
				if (ao != null) {
					List drops = ao.getDrops();
					try {
						BuildingInfo bi = (BuildingInfo) CacheManager.dungeonTable.getEntry(Integer.valueOf(camId));
						DropItem bd = new DropItem();
						bd.setId(camId).setType(1).setCount(per * bi.getDropRate());
						drops.add(bd);
					} catch (GameException e) {
					}
					ao.setDrops(drops);
				}
			}
		}
		return ao != null ? ao : new ArmyOwner();
	}

	/**
	 * Adds one such drop for every dungeon table entry, but only when the multiplier is above 0,
	 * whereas getCampaignInfo adds its drop even at 0.
	 */
	public static ArmyOwner getFullCampaignInfo() {
		ArmyOwner ao = null;
		if (campaignCache != null) {
			ao = campaignCache.getFullCampaignInfo();
			if (fiefData != null) {
				int per = fiefData.getDropMultiplier();
				if (ao != null && per > 0) {
					List bis = CacheManager.dungeonTable.getAll();
					List drops = ao.getDrops();
					for (Iterator it = bis.iterator(); it.hasNext();) {
						BuildingInfo bi = (BuildingInfo) it.next();
						DropItem bd = new DropItem();
						bd.setId(bi.getId()).setType(1).setCount(per * bi.getDropRate());
						drops.add(bd);
					}
					ao.setDrops(drops);
				}
			}
		}
		return ao != null ? ao : new ArmyOwner();
	}

	/**
	 * Creates the list on first use and ignores ids already present.
	 */
	public static void addFavorite(Long fiefId) {
		if (favoriteList == null) {
			favoriteList = new ArrayList(1);
		}
		if (favoriteList.contains(fiefId)) {
			return;
		} else {
			favoriteList.add(fiefId);
		}
	}

	public static void removeFavorite(Long fiefId) {
		if (favoriteList != null && favoriteList.contains(fiefId)) {
			favoriteList.remove(fiefId);
		}
	}

	/**
	 * The page window runs from start to start plus page size, clipped to favoriteIds' size. With
	 * 12 ids, start 10 and page size 5, ids 10 and 11 load; with start 15, end clips to 12, start
	 * exceeds end and the page comes back empty. The total is always the full size.
	 */
	public static List loadPagedItems(ListData ld) throws GameException {
		synchronized (playerData) {
			int start = ld.getStart();
			int end = start + ld.getPageSize();
			if (end > favoriteIds.size()) {
				end = favoriteIds.size();
			}
			if (start > end) {
				ld.setResult(new ArrayList());
				ld.setTotal(favoriteIds.size());
				return new ArrayList();
			}
			List pid = favoriteIds.subList(start, end);
			List bhl = CacheManager.loadUsers(pid);
			Collections.sort(bhl, new DescendingIdComparator());

			List re = new ArrayList();
			List ais = buildItems(bhl);

			// Walks the page ids in order, so the result follows favoriteIds rather than the
			// descending sort above; an id with no loaded user is left out.
			for (int i = 0; i < pid.size(); i++) {
				int p = (Integer) pid.get(i);
				Iterator it = ais.iterator();

				while (it.hasNext()) {
					ArmyInfoItem ai = (ArmyInfoItem) it.next();
					if (ai.getInfo().getId().intValue() == p) {
						re.add(ai);
						break;
					}
				}
			}
			ld.setResult(re);
			ld.setTotal(favoriteIds.size());
			return re;
		}
	}

	/**
	 * Collects the distinct family ids first, so loadFamilies runs once for the whole list. Then
	 * each ArmyInfo gets an item with its matching family and, when it has one, its palace table
	 * garden entry.
	 */
	public static List buildItems(List bhList) throws GameException {
		List items = new ArrayList();
		List fids = new ArrayList();
		Iterator infoIt = bhList.iterator();

		while (infoIt.hasNext()) {
			ArmyInfo bh = (ArmyInfo) infoIt.next();
			if (bh.hasFamily() && !fids.contains(bh.getFamilyId().intValue())) {
				fids.add(bh.getFamilyId());
			}
		}

		List bgList = CacheManager.loadFamilies(fids);
		Iterator itemIt = bhList.iterator();

		while (itemIt.hasNext()) {
			ArmyInfo bh = (ArmyInfo) itemIt.next();
			ArmyInfoItem ai = new ArmyInfoItem();
			ai.setInfo(bh);
			if (bh.hasFamily()) {
				Iterator familyIt = bgList.iterator();

				while (familyIt.hasNext()) {
					FamilyInfo fi = (FamilyInfo) familyIt.next();
					if (bh.getFamilyId().intValue() == fi.getId()) {
						ai.setFamily(fi);
						break;
					}
				}
			}

			if (bh.hasGarden()) {
				ai.setGarden(CacheManager.palaceTable.getEntry(bh.getGardenId().intValue()));
			}

			items.add(ai);
		}

		return items;
	}

	/**
	 * Uses the same page clipping as loadPagedItems; the items keep the order that loadUsers
	 * returns.
	 */
	public static void loadPagedCastles(ListData ld) throws GameException {
		synchronized (playerData) {
			int start = ld.getStart();
			int end = start + ld.getPageSize();
			if (end > castleIds.size()) {
				end = castleIds.size();
			}
			if (start > end) {
				ld.setResult(new ArrayList());
				ld.setTotal(castleIds.size());
			} else {
				List cis = buildItems(CacheManager.loadUsers(castleIds
						.subList(start, end)));
				ld.setResult(cis);
				ld.setTotal(castleIds.size());
			}
		}
	}

	/**
	 * True when any valid, unfinished army has something waiting. Type 11 counts only while the
	 * current quest exists, is unfinished and has not yet passed its end time. Every other type,
	 * 15 included, counts when it has a reward; an empty armyList gives false.
	 */
	public static boolean hasPendingAction() {
		synchronized (playerData) {
			if (CollectionUtil.isEmpty(armyList)) {
				return false;
			}
			Iterator it = armyList.iterator();

			while (it.hasNext()) {
				Army army = (Army) it.next();
				if (!army.isFinished() && army.isValid()) {
					if (army.getProp().getType() == 11) {
						TaskInfo ti = CacheManager.questCache.getCurrent();
						if (ti != null && !ti.isFinished()
								&& !DateUtils.isPast(ti.getEndTime() * 1000L)) {
							return true;
						}
					} else if (army.getProp().getType() == 15
							&& AppContext.isLadderOpen()) {
						if (army.hasReward()) {
							return true;
						}
					} else if (army.hasReward()) {
						return true;
					}
				}
			}

			return false;
		}
	}

	/**
	 * The VipRow limit minus fiefStatus's count, clamped at 0: a limit of 5 and a count of 7 give
	 * 0. Without a VipRow or fiefStatus, the result is 0.
	 */
	public static int getSurplus() {
		int surplus = 0;
		VipRow vp = playerData.getVipRow();
		if (vp != null && fiefStatus != null) {
			surplus = vp.getLimit() - fiefStatus.getCount();
		}
		return surplus >= 0 ? surplus : 0;
	}

	/**
	 * Looks for an army only while the player's level is at most client config entry 1420 (default
	 * 1) and no troops are out. It then returns the first valid type-13 army in
	 * FlaggedFirstComparator order, or null.
	 */
	public static Army getFirstTrainingArmy() {
		List list = null;
		Army firstArmy = null;
		if (GameState.playerData.getLevel() <= CacheManager.clientConfigTable
				.getInt(1420, 1)
				&& !GameState.hasTroopsOut()) {
			list = GameState.getArmyByType(13);
			if (!list.isEmpty()) {
				firstArmy = (Army) list.get(0);
			}
		}
		return firstArmy;
	}

	public static VipRow getPlayerStats() {
		return playerData.getVipRow();
	}

	public static boolean hasTroopsOut() {
		return GameState.playerData.getVipRow().getCount() > 0;
	}

	public static boolean hasActiveTask() {
		return GameState.fiefStatus != null
				&& !GameState.fiefStatus.getTasks().isEmpty();
	}

	/**
	 * The account timestamp is in seconds and is scaled to milliseconds before the check.
	 */
	public static boolean isTimeExpired() {
		return DateUtils.isPast(GameState.playerData.getTimestamp().intValue() * 1000L);
	}

	/**
	 * Needs level 15 or more, an activated account, a city cache that is absent or not busy, and
	 * flag bit 14 clear; unlockFlag(14) sets that bit.
	 */
	public static boolean isFeatureUnlocked() {
		return playerData.getLevel() >= 15 && playerData.isActivated()
				&& (cityCache == null || !cityCache.isBusy())
				&& !TextUtil2.isBitSet(playerData.getFlags(), 14);
	}

	public static boolean containsCastle(ArmyInfo ai) {
		return castleIds.contains(ai.getId().intValue());
	}

	/**
	 * Updates the level of the pending entry with the info's id, or appends a new entry when none
	 * matches. Nothing happens while pendingList or the info is null.
	 */
	public static void updateNoticeLevel(ArmyInfo ai) {
		synchronized (playerData) {
			if (pendingList != null && ai != null) {
				Iterator iterator = pendingList.iterator();

				NoticeLevel level;
				do {
					if (!iterator.hasNext()) {
						level = new NoticeLevel();
						level.setId(ai.getId().intValue());
						level.setLevel(ai.getLevel().intValue());
						pendingList.add(level);
						return;
					}

					level = (NoticeLevel) iterator.next();
				} while (level.getId() != ai.getId().intValue());

				level.setLevel(ai.getLevel().intValue());
			}
		}
	}

	/**
	 * Moves the id from favoriteIds to castleIds and drops every pending entry with that id, not
	 * only the first.
	 */
	public static void markPurchased(ArmyInfo ai) {
		synchronized (playerData) {
			if (!castleIds.contains(ai.getId().intValue())) {
				castleIds.add(ai.getId());
			}
			if (favoriteIds.contains(ai.getId().intValue())) {
				favoriteIds.remove(ai.getId());
			}
			if (!CollectionUtil.isEmpty(pendingList)) {
				Iterator iterator = pendingList.iterator();
				while (iterator.hasNext()) {
					NoticeLevel p = (NoticeLevel) iterator.next();
					if (p.getId() == ai.getId().intValue()) {
						iterator.remove();
					}
				}
			}
		}
	}

	/**
	 * Sets the bit locally before sending the request: ordinal 14 ORs in 1L << 14, which is 16384.
	 * Because the shift is on a long, ordinals 0 to 63 work.
	 */
	public static void unlockFlag(int ordincal) {
		long flag = playerData.getFlags();
		flag = flag | 1L << ordincal;
		playerData.setFlags(flag);
		FlagUpdateRequest au = new FlagUpdateRequest(flag);
		au.send();
	}

	public static int getTotalRevenue() {
		List revenues = getRevenueList();
		int total = 0;
		if (!CollectionUtil.isEmpty(revenues)) {
			for (Iterator it = revenues.iterator(); it.hasNext();) {
				EnemyEntry e = (EnemyEntry) it.next();
				total += e.getAmount();
			}
			return total;
		} else {
			return 0;
		}
	}

	/**
	 * Compares money with the cost of the first type-1 hero refresh option; the result is false
	 * when the table has no option of that type.
	 */
	public static boolean hasEnoughGold() {
		List ros = CacheManager.heroRefreshTable.getByType(1L);
		RecruitOption ro = null;
		boolean enough = false;
		if (!ros.isEmpty()) {
			ro = (RecruitOption) ros.get(0);
			enough = playerData.getMoney() >= ro.getCost();
		}
		return enough;
	}

	/**
	 * Prefers fiefStatus's revenues and falls back to fiefData, which applyFullSync always sets.
	 * The list that is returned is sorted in place with RevenueComparator.
	 */
	public static List getRevenueList() {
		List list;
		if (fiefStatus != null) {
			list = fiefStatus.getRevenues();
		} else {
			list = fiefData.getRevenues();
		}

		if (list != null) {
			Collections.sort(list, new RevenueComparator());
		}

		return list;
	}

	/**
	 * Looks up entry 5101 in infoCache and checks item 11061 against that entry's state value;
	 * canAttackCampaignBoss2 does the same with item 11021.
	 */
	public static boolean canAttackCampaignBoss() {
		InfoCache cache = infoCache;

		UserSummary cd = cache.get(5101);
		return cd.getItem(11061)
				.check(cd.getState().value);
	}

	public static boolean canAttackCampaignBoss2() {
		InfoCache cache = infoCache;

		UserSummary cd = cache.get(5101);

		return cd.getItem(11021)
				.check(cd.getState().value);
	}

	public static List getSortedFiefs() {
		List flist = heroList.getHeroes();
		Collections.sort(flist);
		return flist;
	}

	/**
	 * Does nothing before playerData is set. Each preference edit is committed on its own. The
	 * farms file is cleared before the time offset and login time are written, so any other keys
	 * in it are lost. The stores are saved only when set, and the account is saved last.
	 */
	public static void saveState() {
		if (playerData != null) {
			SharedPreferences sp = AppContext.getInstance().getContext()
					.getSharedPreferences("com.branelia.kingdoms.uc.sharedPreferences", 0);
			sp.edit()
					.putInt("NOTICE_VER", noticeVersion)
					.commit();
			sp.edit()
					.putLong("MAXIDREALLOG", maxIdRealLog)
					.commit();

			sp = AppContext.getInstance().getContext().getSharedPreferences(
					"com.branelia.kingdoms.uc.farms", 0);
			sp.edit()
					.clear()
					.putLong("TIMEOFFSET", AppContext.serverTimeOffset)
					.putLong("loginTime",
							AppContext.getLoginTime()).commit();

			if (GameState.fiefList2 != null) {
				int size = GameState.fiefList2.getFiefIds().size();
				sp = AppContext.getInstance().getContext().getSharedPreferences(
						"com.branelia.kingdoms.uc.sharedPreferences", 0);
				sp.edit().putInt("FIEF_COUNT", size).commit();
			}

			LocalCache.save();
			if (userStore != null) {
				userStore.save();
			}

			if (systemMsgStore != null) {
				systemMsgStore.save();
			}
			if (propStore != null) {
				propStore.save();
			}
			if (CacheManager.localSettings != null) {
				CacheManager.localSettings.save();
			}
			if (battleInfoCache != null) {
				battleInfoCache.save();
			}
			AccountStore.save(playerData);
		}
	}
}
