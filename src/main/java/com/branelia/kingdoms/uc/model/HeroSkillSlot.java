package com.branelia.kingdoms.uc.model;

/**
 * A skill a hero holds in one of its skill slots.
 */
public final class HeroSkillSlot {
	private Skill	skill;

	public Skill getSkill() {
		return skill;
	}

	public HeroSkillSlot(Skill skill) {
		this.skill = skill;
	}
}
