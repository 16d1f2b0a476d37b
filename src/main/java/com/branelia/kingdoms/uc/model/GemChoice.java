/*
 * Holds one gem row set column by column; level and rate stay as text rather than numbers, and
 * only the id has a getter.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of hero_rune_type.csv.
 */
public final class GemChoice {
	private String name;
	private String level;
	private String rate;
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}
}
