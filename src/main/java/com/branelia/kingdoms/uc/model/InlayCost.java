package com.branelia.kingdoms.uc.model;

/**
 * What dismantling a stone of one type costs: silver and items.
 */
public final class InlayCost {
	private int	typeId;
	private int	cost;
	private int	itemId;
	private int	itemCount;

	public int getTypeId() {
		return typeId;
	}

	public int getCost() {
		return cost;
	}

	public int getItemId() {
		return itemId;
	}

	public int getItemCount() {
		return itemCount;
	}

	public InlayCost(int typeId, int cost, int itemId, int itemCount) {
		this.typeId = typeId;
		this.cost = cost;
		this.itemId = itemId;
		this.itemCount = itemCount;
	}
}
