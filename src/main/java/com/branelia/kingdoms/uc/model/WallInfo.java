package com.branelia.kingdoms.uc.model;

/**
 * The experience a hero of one prop, grade and level needs to level up.
 */
public final class WallInfo {
	private int	propId;
	private int	grade;
	private int	level;
	private int	maxExp;

	public int getPropId() {
		return propId;
	}

	public int getGrade() {
		return grade;
	}

	public int getLevel() {
		return level;
	}

	public int getMaxExp() {
		return maxExp;
	}

	public WallInfo(int propId, int grade, int level, int maxExp) {
		this.propId = propId;
		this.grade = grade;
		this.level = level;
		this.maxExp = maxExp;
	}
}
