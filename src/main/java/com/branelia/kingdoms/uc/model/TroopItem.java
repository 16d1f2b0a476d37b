package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.Troop;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A troop on one side of a battle, ordered by its place in the line (seq).
 */
public final class TroopItem implements Comparable {
	private int		id, ownerId, count, seq;

	/**
	 * One item per troop, in list order; null gives an empty list.
	 */
	public static List fromList(List troops) {
		List ret = new ArrayList();
		if (troops != null) {
			for (Iterator it = troops.iterator(); it.hasNext();) {
				Troop t = (Troop) it.next();
				TroopItem item = new TroopItem();
				item.id = t.getId();
				item.ownerId = t.getOwnerId();
				item.count = t.getCount();
				item.seq = t.getSeq();
				ret.add(item);
			}
		}
		return ret;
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

	public int getSeq() {
		return seq;
	}

	public int compareTo(Object o) {
		return Integer.compare(seq, ((TroopItem) o).seq);
	}
}
