package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.FiefInfo;
import com.branelia.kingdoms.uc.protocol.RecruitArmy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The player's current fief: id, owner, buildings, troops, enemies, owned unit kinds, revenues
 * and the counters the fief screens show.
 */
public final class FiefData {
	private int		id, ownerId, count, troopCount, resourceAmount, dropMultiplier;
	private boolean	ready, open;
	private List	buildings	= new ArrayList(), enemies, ownedUnitIds = new ArrayList(),
			revenues;

	/**
	 * The home fief of a full sync: its detail, buildings and troops by kind (the enemies list
	 * and the unit kinds it owns).
	 */
	public static FiefData fromProto(FiefInfo f, List buildingList, List troops) {
		FiefData d = new FiefData();
		d.id = f.getFiefId().intValue();
		d.ownerId = f.getLordId().intValue();
		d.count = 1; // the player holds this fief (the map need not ask where to settle)
		d.troopCount = f.getTroopCount();
		d.resourceAmount = f.getResourceAmount();
		d.open = Boolean.TRUE.equals(f.getOpen());
		for (Object o : buildingList)
			d.buildings.add(BuildingLevelInfo.fromProto((com.branelia.kingdoms.uc.protocol.BuildingData) o));
		d.enemies = new ArrayList();
		for (Object o : troops) {
			com.branelia.kingdoms.uc.protocol.SoldierCount c = (com.branelia.kingdoms.uc.protocol.SoldierCount) o;
			d.enemies.add(new EnemyEntry(c.getType(), c.getCount()));
			d.ownedUnitIds.add(c.getType());
		}
		return d;
	}

	/**
	 * Takes the troops and resources an action result reports for this fief; null or other fiefs
	 * change nothing.
	 */
	public void update(AttrFormatter info) {
		if (info == null || info.getFiefUpdates() == null)
			return;
		for (Iterator it = info.getFiefUpdates().iterator(); it.hasNext();) {
			FiefInfo f = (FiefInfo) it.next();
			if (f.getFiefId() == id) {
				resourceAmount = f.getResourceAmount();
				troopCount = f.getTroopCount();
			}
		}
	}

	/**
	 * Counts a newly recruited army into the fief's troops, its total and its kind's entry (a new
	 * kind joins the list); null changes nothing.
	 */
	public void add(RecruitArmy army) {
		if (army == null)
			return;
		int kind = army.getUnitId().intValue(), n = army.getCount().intValue();
		troopCount += n;
		if (enemies == null)
			enemies = new ArrayList();
		for (int i = 0; i < enemies.size(); i++) {
			EnemyEntry e = (EnemyEntry) enemies.get(i);
			if (e.getId() == kind) {
				enemies.set(i, new EnemyEntry(kind, e.getCount() + n));
				return;
			}
		}
		enemies.add(new EnemyEntry(kind, n));
		ownedUnitIds.add(Integer.valueOf(kind));
	}

	/**
	 * The fief's building of the same building id as the level given; null when not built.
	 */
	public BuildingLevelInfo findBuilding(BuildingLevel level) {
		return level == null ? null : getBuildingInfo(level.getBuildingId());
	}

	/**
	 * The fief's building with that building id; null when not built.
	 */
	public BuildingLevelInfo getBuildingInfo(int buildingId) {
		for (Iterator it = buildings.iterator(); it.hasNext();) {
			BuildingLevelInfo b = (BuildingLevelInfo) it.next();
			if (b.getProp() != null && b.getProp().getBuildingId() == buildingId)
				return b;
		}
		return null;
	}

	public int getId() {
		return id;
	}

	public int getOwnerId() {
		return ownerId;
	}

	public int getCount() {
		return count;
	}

	public int getTroopCount() {
		return troopCount;
	}

	public int getResourceAmount() {
		return resourceAmount;
	}

	public int getDropMultiplier() {
		return dropMultiplier;
	}

	public boolean isReady() {
		return ready;
	}

	public boolean isOpen() {
		return open;
	}

	public List getBuildings() {
		return buildings;
	}

	public List getEnemies() {
		return enemies;
	}

	public List getOwnedUnitIds() {
		return ownedUnitIds;
	}

	public List getRevenues() {
		return revenues;
	}
}
