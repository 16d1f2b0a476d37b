package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * holy_troop.csv row: a troop standing in one slot of a group.
 */
public final class HolyTroop {
	private int	id;
	private int	group;
	private int	slot;

	public int getId() {
		return id;
	}

	public int getGroup() {
		return group;
	}

	public int getSlot() {
		return slot;
	}

	/**
	 * Columns: id, group, slot.
	 */
	public static HolyTroop parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		HolyTroop ret = new HolyTroop();
		ret.id = TextUtil2.readInt(sb);
		ret.group = TextUtil2.readInt(sb);
		ret.slot = TextUtil2.readInt(sb);
		return ret;
	}
}
