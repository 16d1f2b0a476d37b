package com.branelia.kingdoms.uc.model;

/**
 * A hero's troop on the field: its kind, how many, and the skill it shows.
 */
public final class Effect {
	private BuildingInfo	prop;
	private int				count;
	private Skill			skill;

	public BuildingInfo getProp() {
		return prop;
	}

	public int getCount() {
		return count;
	}

	public Skill getSkill() {
		return skill;
	}
}
