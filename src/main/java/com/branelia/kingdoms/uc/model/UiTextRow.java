/*
 * Holds one row of the UI text table, an id and its text, both stored unchanged.
 */
package com.branelia.kingdoms.uc.model;

/**
 * prop_ui_text.csv row.
 */
public final class UiTextRow {
	private int	id;
	private String	text;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
