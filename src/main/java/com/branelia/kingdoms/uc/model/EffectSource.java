package com.branelia.kingdoms.uc.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A hero on the combat field, with the effects it casts, its passive skills and its troop-kind
 * bonuses.
 */
public final class EffectSource extends Hero {
	private List	effects, perSkills, armBonus;

	/** A hero as it fights: its skills, the troops it leads (Effect), no effects or bonuses yet. */
	public EffectSource(Hero h, List troops) {
		id = h.id;
		prop = h.prop;
		name = h.name;
		level = h.level;
		exp = h.exp;
		grade = h.grade;
		stamina = h.stamina;
		active = h.active;
		skills = h.skills;
		this.troops = troops;
		extras = new ArrayList();
		effects = new ArrayList();
		perSkills = new ArrayList();
		armBonus = new ArrayList();
	}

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
