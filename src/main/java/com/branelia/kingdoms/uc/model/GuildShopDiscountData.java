/*
 * Holds one discount band: an int start and end, plus the colour and description text that go with
 * it. All four fields are plain mutable values set through setters and read through getters.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of guild_shop_discount.csv.
 */
public final class GuildShopDiscountData {

	private int start;
	private int end;
	/**
	 * Kept as raw text; nothing in this class parses or checks it.
	 */
	private String color;
	private String description;

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public String getColor() {
		return color;
	}

	public String getDescription() {
		return description;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
