package com.branelia.kingdoms.uc.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The item stacks (ItemStack) the player holds, by item id: the bag the sync fills and the requirement
 * checks read.
 */
public final class NoticeState {
	private final Map	heroes	= new HashMap();

	/** The stacks held, by item id (the bag's list). */
	public java.util.Collection getAll() {
		return new java.util.TreeMap(heroes).values();
	}

	public void add(ItemStack hero) {
		heroes.put(hero.getInfo().getId(), hero);
	}

	/**
	 * The entry holding that item; null when there is none.
	 */
	public ItemStack find(Item item) {
		for (Iterator it = heroes.values().iterator(); it.hasNext();) {
			ItemStack h = (ItemStack) it.next();
			if (h.getItemId() == item.getId())
				return h;
		}
		return null;
	}

	/**
	 * Null when the player holds none of that item.
	 */
	public ItemStack get(int heroId) {
		return (ItemStack) heroes.get(heroId);
	}

	/**
	 * Puts the stack (one not held before joins: a rune taken out); one used up (0) leaves.
	 */
	public void update(ItemStack hero) {
		Integer id = hero.getItemId();
		if (hero.getCount() <= 0)
			heroes.remove(id);
		else
			heroes.put(id, hero);
	}
}
