package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.protocol.DungeonInfo;
import com.branelia.kingdoms.uc.protocol.DungeonReward;

/**
 * The world as the client holds it (GameState.worldData): the city that GameState.cityCache has
 * loaded, found by id, each dungeon's last state and the last city reward the server sent.
 */
public final class WorldData {
	private final java.util.Map<Integer, DungeonInfo>	dungeons = new java.util.HashMap<Integer, DungeonInfo>();
	private DungeonReward	lastReward;

	/**
	 * The loaded city when it has this id; null otherwise.
	 */
	public CityData getCity(int cityId) {
		CityData city = GameState.cityCache == null ? null : GameState.cityCache.getCity();
		return city != null && city.getId() == cityId ? city : null;
	}

	public DungeonInfo getDungeon(int dungeonId) {
		return dungeons.get(dungeonId);
	}

	public void updateDungeon(DungeonInfo dungeon) {
		if (dungeon != null)
			dungeons.put(dungeon.getDungeonId(), dungeon);
	}

	/**
	 * A dungeon reset or reward for a city: kept, and a loaded city of that id has its dungeon
	 * reward taken.
	 */
	public void updateCity(int cityId, DungeonReward reward) {
		if (reward == null)
			return;
		lastReward = reward;
		CityData city = getCity(cityId);
		if (city != null)
			city.clearDungeon();
	}
}
