/*
 * Holds one row of the timed shop discount table, set through setters. The discount is stored as
 * given and not checked against any range.
 */
package com.branelia.kingdoms.uc.model;

/**
 * shop_time_discount.csv row: a discount in percent.
 */
public final class TimeDiscount {
	private int	id;
	private int	groupId;
	private int	discount;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}
}
