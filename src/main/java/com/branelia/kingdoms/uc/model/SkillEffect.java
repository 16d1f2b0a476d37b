package com.branelia.kingdoms.uc.model;

/**
 * One effect of a skill: its type and value.
 */
public final class SkillEffect {
	private int	type;
	private int	value;

	public int getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

	public SkillEffect(int type, int value) {
		this.type = type;
		this.value = value;
	}
}
