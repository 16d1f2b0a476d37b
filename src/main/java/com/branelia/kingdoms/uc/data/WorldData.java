package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.protocol.DungeonInfo;
import com.branelia.kingdoms.uc.protocol.DungeonReward;

/**
 * The world as the client holds it (GameState.worldData): the city that GameState.cityCache has
 * loaded, found by id, and the last dungeon state and city reward the server sent.
 */
public final class WorldData {
	private DungeonInfo	dungeon;
	private DungeonReward	lastReward;

	/**
	 * The loaded city when it has this id; null otherwise.
	 */
	public CityData getCity(int cityId) {
		CityData city = GameState.cityCache == null ? null : GameState.cityCache.getCity();
		return city != null && city.getId() == cityId ? city : null;
	}

	public DungeonInfo getDungeon() {
		return dungeon;
	}

	public void updateDungeon(DungeonInfo dungeon) {
		if (dungeon != null)
			this.dungeon = dungeon;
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
