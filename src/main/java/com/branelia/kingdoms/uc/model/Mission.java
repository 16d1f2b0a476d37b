package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.CityDetailData;

/**
 * One sync of the player's state from the server (MissionResponse, filled by ItemInfoMapper): each
 * section is a list of keyed changes (ItemInfo: the key's type tells add, delete or update, the
 * value is the changed object). A section the server left out stays null.
 */
public final class Mission {
	/** Wire values kept as sent; nothing reads them back. */
	public Object		base, slotValue, bonus, score, flag, costValue;
	public int			costState, noticeVersion, battleVersion, cityMode;
	public ItemInfo		mainInfo, updateItem, upgradeLength, costTimes, user, fiefData, fiefStatus;
	public ItemInfo[]	addItems, delItems, upgradeQualityItems, changeTypeItems, delSlots, refineItems,
			additions, records, favoriteItems, castleItems, itemStacks, resourceItems, armyItems, fiefItems,
			heroSlots, armySlots;
	public CityEvent	cityId;
	public CityDetailData	cityDetail;
	public UpdateEntry[]	battleIds, battleUpdates;
	public HeroUpdate[]	heroUpdates;
	/** The heroes' army changes (protocol.ArmyStatRecord) that HeroList.reload merges; null when none came. */
	public java.util.List	heroStats;
}
