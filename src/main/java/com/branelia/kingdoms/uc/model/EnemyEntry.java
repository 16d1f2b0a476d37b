package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.EnemyRecord;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A number of troops of one kind (an army, an enemy group or a revenue line): the troop kind's id
 * and how many.
 */
public final class EnemyEntry {
	private long	id;
	private int		count, amount;

	public EnemyEntry(long id, int count) {
		this.id = id;
		this.count = count;
	}

	/**
	 * The wire form of each entry, in order: troop id and count.
	 */
	public static List toProtoList(List entries) {
		List ret = new ArrayList();
		for (Iterator it = entries.iterator(); it.hasNext();) {
			EnemyEntry e = (EnemyEntry) it.next();
			ret.add(new EnemyRecord().setId(Long.valueOf(e.id)).setCount(Integer.valueOf(e.count)));
		}
		return ret;
	}

	public long getId() {
		return id;
	}

	/**
	 * The troop kind; null when the troop table does not know it.
	 */
	public BuildingInfo getBuildingInfo() {
		try {
			return (BuildingInfo) CacheManager.troopTable.getEntry(Integer.valueOf((int) id));
		} catch (GameException e) {
			return null;
		}
	}

	public int getCount() {
		return count;
	}

	public int getAmount() {
		return amount;
	}
}
