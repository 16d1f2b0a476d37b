/*
 * Holds one daily shop discount row: id and cycle are both set and read, while the discount value
 * is only set here.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of shop_daily_discount.csv.
 */
public final class DailyDiscount {
	private int discount;
	private int id;
	private int cycle;

	public int getId() {
		return id;
	}

	public int getCycle() {
		return cycle;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}
}
