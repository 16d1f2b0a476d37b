package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.LairProto;

/**
 * A lair in a city, kept up to date from the server.
 */
public final class Lair {
	private int	id;
	private int	level;
	private int	resetCount;

	public int getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public int getResetCount() {
		return resetCount;
	}

	public Lair(int id) {
		this.id = id;
	}

	/**
	 * Takes the fields the server sent; absent ones keep their value.
	 */
	public void update(LairProto p) {
		if (p.hasLevel())
			level = p.getLevel();
		if (p.hasResetCount())
			resetCount = p.getResetCount();
	}
}
