package com.branelia.kingdoms.uc.entity;

/**
 * A stage of a campaign: its id and its index in the campaign (0 based).
 */
public final class Stage {
	private final int	id;
	public final int	index;

	public Stage(int id, int index) {
		this.id = id;
		this.index = index;
	}

	public int getId() {
		return id;
	}
}
