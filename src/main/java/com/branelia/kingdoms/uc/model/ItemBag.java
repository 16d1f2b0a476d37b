package com.branelia.kingdoms.uc.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The item stacks (ItemStack) the player holds, by item id: the bag the sync fills and the requirement
 * checks read.
 */
public final class ItemBag {
	private final Map	stacks	= new HashMap();

	/** The stacks held, by item id (the bag's list). */
	public java.util.Collection getAll() {
		return new java.util.TreeMap(stacks).values();
	}

	public void add(ItemStack stack) {
		stacks.put(stack.getInfo().getId(), stack);
	}

	/**
	 * The entry holding that item; null when there is none.
	 */
	public ItemStack find(Item item) {
		for (Iterator it = stacks.values().iterator(); it.hasNext();) {
			ItemStack h = (ItemStack) it.next();
			if (h.getItemId() == item.getId())
				return h;
		}
		return null;
	}

	/**
	 * Null when the player holds none of that item.
	 */
	public ItemStack get(int itemId) {
		return (ItemStack) stacks.get(itemId);
	}

	/**
	 * Puts the stack (one not held before joins: a rune taken out); one used up (0) leaves.
	 */
	public void update(ItemStack stack) {
		Integer id = stack.getItemId();
		if (stack.getCount() <= 0)
			stacks.remove(id);
		else
			stacks.put(id, stack);
	}
}
