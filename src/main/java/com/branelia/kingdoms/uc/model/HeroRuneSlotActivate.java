/*
 * Ties a rune slot to the cost and item id that open it. Only id can be read back; slot, cost and
 * itemId are set-only.
 */
package com.branelia.kingdoms.uc.model;

/**
 * hero_rune_slot_activate.csv row: what opening a rune slot costs.
 */
public final class HeroRuneSlotActivate {
	private int	id;
	private int	slot;
	private int	cost;
	private int	itemId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}
}
