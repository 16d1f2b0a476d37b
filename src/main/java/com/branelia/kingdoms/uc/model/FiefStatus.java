package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.FiefInfo;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The state of the player's fiefs: level, population, resources, the heroes stationed there,
 * troop counts and hero slots, tasks, revenues and the souls waiting in the grave.
 */
public final class FiefStatus {
	private int		level, population, resourceAmount, count;
	/** troops: the fief's troops by kind (SoldierCount); troopCounts: the saved troop setup (TroopCount). */
	private List	heroIds		= new ArrayList(), soulList = new ArrayList(), troops, troopCounts = new ArrayList(),
			heroSlots = new ArrayList(), tasks = new ArrayList(), revenues;

	/**
	 * Takes the values of each fief detail in the list; null changes nothing.
	 */
	public void update(List fiefs) {
		if (fiefs == null)
			return;
		for (Iterator it = fiefs.iterator(); it.hasNext();)
			update((FiefInfo) it.next());
	}

	/**
	 * Takes a fief detail's level, population, resources, stationed heroes and the grave's souls.
	 */
	public void update(FiefInfo f) {
		if (f == null)
			return;
		level = f.getLevel();
		population = f.getPopulation();
		resourceAmount = f.getResourceAmount();
		heroIds = new ArrayList(f.getHeroIds());
		soulList = new ArrayList();
		for (Object soul : f.getSouls())
			try {
				soulList.add(ArmyHolder.fromProto((com.branelia.kingdoms.uc.protocol.GeneralData) soul));
			} catch (com.branelia.kingdoms.uc.exception.GameException e) {
				// a soul of a hero the tables do not hold is left out
			}
	}

	/**
	 * Whether the hero is stationed in a fief (and so busy).
	 */
	public boolean contains(long heroId) {
		for (Iterator it = heroIds.iterator(); it.hasNext();) {
			if (((Number) it.next()).longValue() == heroId)
				return true;
		}
		return false;
	}

	/**
	 * Whether the soul list differs from a shown list (other size or other entries in order).
	 */
	public boolean isChanged(List shown) {
		return shown == null || !shown.equals(soulList);
	}

	public int getLevel() {
		return level;
	}

	public int getPopulation() {
		return population;
	}

	public int getResourceAmount() {
		return resourceAmount;
	}

	public int getCount() {
		return count;
	}

	public List getSoulList() {
		return soulList;
	}

	public void setTroopCounts(List troopCounts) {
		this.troopCounts = troopCounts;
	}

	public void setHeroSlots(List heroSlots) {
		this.heroSlots = heroSlots;
	}

	public void setTroops(List troops) {
		this.troops = troops;
	}

	/** The saved troop setup a sync carries: the heroes in slot order (GeneralData) and the counts (TroopData). */
	public void setSetup(List heroes, List counts) {
		heroSlots = new ArrayList();
		troopCounts = new ArrayList();
		for (int i = 0; i < heroes.size(); i++)
			heroSlots.add(new HeroSlot((com.branelia.kingdoms.uc.protocol.GeneralData) heroes.get(i), i));
		for (Object o : counts)
			troopCounts.add(new TroopCount(((com.branelia.kingdoms.uc.protocol.TroopData) o).getUnitId(),
					((com.branelia.kingdoms.uc.protocol.TroopData) o).getCount()));
	}

	/**
	 * Counts a newly recruited army into its kind's troops (a new kind joins them), as FiefData.add
	 * does; null changes nothing.
	 */
	public void add(com.branelia.kingdoms.uc.protocol.RecruitArmy army) {
		if (army == null)
			return;
		if (troops == null)
			troops = new ArrayList();
		for (Object o : troops) {
			com.branelia.kingdoms.uc.protocol.SoldierCount c = (com.branelia.kingdoms.uc.protocol.SoldierCount) o;
			if (c.getType().equals(army.getUnitId())) {
				c.setCount(c.getCount() + army.getCount());
				return;
			}
		}
		troops.add(new com.branelia.kingdoms.uc.protocol.SoldierCount().setType(army.getUnitId()).setCount(army.getCount()));
	}

	/** The saved troop counts as copies: the troop setup page edits them, and only its save makes them the fief's. */
	public List getTroopCounts() {
		List ret = new ArrayList();
		for (Object o : troopCounts)
			ret.add(new TroopCount(((TroopCount) o).getTroopId(), ((TroopCount) o).getCount()));
		return ret;
	}

	/**
	 * The fief's troops as kinds the player can send (TroopInfo: none set yet, at most the count
	 * the fief holds); empty before the troops came (CacheManager.cacheFiefState).
	 */
	public List getTroopInfo() {
		List ret = new ArrayList();
		if (troops != null) {
			for (Object o : troops) {
				com.branelia.kingdoms.uc.protocol.SoldierCount c = (com.branelia.kingdoms.uc.protocol.SoldierCount) o;
				ret.add(new TroopInfo(c.getType(), 0, c.getCount()));
			}
		}
		return ret;
	}

	/** The saved hero slots as copies, as getTroopCounts. */
	public List getHeroSlots() {
		List ret = new ArrayList();
		for (Object o : heroSlots)
			ret.add(new HeroSlot(((HeroSlot) o).getHero(), ((HeroSlot) o).getPosition()));
		return ret;
	}

	public List getTasks() {
		return tasks;
	}

	public List getRevenues() {
		return revenues;
	}
}
