/*
 * Holds one row of the tips table, its id, category and text, each set through a setter and stored
 * as given.
 */
package com.branelia.kingdoms.uc.model;

/**
 * tips.csv row.
 */
public final class TipRow {
	private int	id;
	private int	category;
	private String	text;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
