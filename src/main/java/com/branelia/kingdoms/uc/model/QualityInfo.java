package com.branelia.kingdoms.uc.model;

/**
 * A hero whose quality was upgraded: its id, type and new level.
 */
public final class QualityInfo {
	private long	id;
	private boolean	valid;
	private int	typeId;
	private int	level;

	public void setId(long id) {
		this.id = id;
	}

	public void setValid(boolean valid) {
		this.valid = valid;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Clears the type and level before they are set again.
	 */
	public void init() {
		typeId = 0;
		level = 0;
	}
}
