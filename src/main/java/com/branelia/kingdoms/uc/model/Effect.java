package com.branelia.kingdoms.uc.model;

/**
 * A hero's troop on the field: its kind, how many, and the skill it shows.
 */
public final class Effect {
	private BuildingInfo	prop;
	private int				count;
	private Skill			skill;

	public Effect(BuildingInfo prop, int count) {
		this.prop = prop;
		this.count = count;
	}

	/** The troop's row on the hero's panel. */
	@Override
	public String toString() {
		return (prop == null ? "" : prop.getName()) + " ×" + count;
	}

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
