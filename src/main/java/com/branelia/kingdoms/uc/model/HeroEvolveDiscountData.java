/*
 * Holds a discount value that applies over a start-to-end span. All three ints have getters and
 * setters, and nothing here checks that start is at most end.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of hero_evolve_discount.csv.
 */
public final class HeroEvolveDiscountData {

	private int start;
	private int end;
	private int discount;

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public int getDiscount() {
		return discount;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}
}
