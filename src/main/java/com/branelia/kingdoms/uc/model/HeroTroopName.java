package com.branelia.kingdoms.uc.model;

/**
 * hero_troop_name.csv row; level and troop id are kept as text.
 */
public final class HeroTroopName {
	private int	id;
	private String	name;
	private String	level;
	private String	troopId;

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

	public void setTroopId(String troopId) {
		this.troopId = troopId;
	}
}
