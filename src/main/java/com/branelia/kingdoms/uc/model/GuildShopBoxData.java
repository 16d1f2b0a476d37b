/*
 * Holds a shop box id with the guild level and the castle level it requires, each a mutable int
 * that stays 0 until its setter is called, and all three readable through getters.
 */
package com.branelia.kingdoms.uc.model;


/**
 * A row of guild_shop_box.csv.
 */
public final class GuildShopBoxData {

	private int id;
	private int requiredLevel;
	private int requiredCastleLevel;

	public int getId() {
		return id;
	}

	public int getRequiredLevel() {
		return requiredLevel;
	}

	public int getRequiredCastleLevel() {
		return requiredCastleLevel;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setRequiredLevel(int requiredLevel) {
		this.requiredLevel = requiredLevel;
	}

	public void setRequiredCastleLevel(int requiredCastleLevel) {
		this.requiredCastleLevel = requiredCastleLevel;
	}
}
