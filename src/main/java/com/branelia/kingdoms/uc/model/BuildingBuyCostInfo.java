/*
 * Holds one building purchase-cost row, filled field by field through setters; only the id and buy
 * count can be read back through getters.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of building_buy_cost.csv.
 */
public final class BuildingBuyCostInfo {
	private String costItems;
	private int cost;
	private int id;
	private int buyCount;

	public int getId() {
		return id;
	}

	public int getBuyCount() {
		return buyCount;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCostItems(String costItems) {
		this.costItems = costItems;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public void setBuyCount(int buyCount) {
		this.buyCount = buyCount;
	}
}
