/*
 * Holds one row of the web-entry table: an entry's text and link, the army and stage it belongs
 * to, a limit given as a type and a value, and a flag, all filled through setters.
 */
package com.branelia.kingdoms.uc.model;

/**
 * web_entry.csv row: a web page entry and what shows it.
 */
public final class WebEntryRow {
	private int	id;
	/**
	 * Besides id, armyId and stageId are the only columns here that have getters.
	 */
	private int	armyId;
	private int	stageId;
	private String	text;
	private String	link;
	private int	limitType;
	private String	limitValue;
	private int	flag;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getArmyId() {
		return armyId;
	}

	public void setArmyId(int armyId) {
		this.armyId = armyId;
	}

	public int getStageId() {
		return stageId;
	}

	public void setStageId(int stageId) {
		this.stageId = stageId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setLimitType(int limitType) {
		this.limitType = limitType;
	}

	public void setLimitValue(String limitValue) {
		this.limitValue = limitValue;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}
}
