package com.branelia.kingdoms.uc.model;

/**
 * A skill buff shown on a combat field; its id is the skill id tagged on the buff icon.
 */
public final class SkillBuff {
	public final int	id;

	public SkillBuff(int id) {
		this.id = id;
	}
}
