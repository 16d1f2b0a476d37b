package com.branelia.kingdoms.uc.model;

/**
 * The level last noticed for one army, so a level-up is told once.
 */
public final class NoticeLevel {
	private int	id;
	private int	level;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
}
