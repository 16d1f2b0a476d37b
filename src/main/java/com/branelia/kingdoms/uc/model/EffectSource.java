package com.branelia.kingdoms.uc.model;

import java.util.List;

/**
 * A hero on the combat field, with the effects it casts, its passive skills and its troop-kind
 * bonuses.
 */
public final class EffectSource extends Hero {
	private List	effects, perSkills, armBonus;

	public List getEffects() {
		return effects;
	}

	public List getPerSkills() {
		return perSkills;
	}

	public List getArmBonus() {
		return armBonus;
	}
}
