/*
 * Stores one rebirth entry. Only id and target can be read back; level, name and desc are
 * set-only, so callers see the entry only through those two getters.
 */
package com.branelia.kingdoms.uc.model;

/**
 * hero_reborn_id.csv row: rebirth id, level, name, target and description.
 */
public final class HeroReborn {
	private int	id;
	private int	level;
	private String	name;
	private int	target;
	private String	desc;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTarget() {
		return target;
	}

	public void setTarget(int target) {
		this.target = target;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
