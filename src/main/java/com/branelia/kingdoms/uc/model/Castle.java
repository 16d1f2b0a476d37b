package com.branelia.kingdoms.uc.model;

/**
 * The player's castle: its owner id and name, level, exploits and score.
 */
public final class Castle {
	private int		id;
	private String	name;
	private int		level, exploit, score;

	public Castle(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	/** The signed-in player's castle (GameState.init) is at the player's level. */
	public int getLevel() {
		Account a = com.branelia.kingdoms.uc.data.GameState.playerData;
		return a != null && id > 0 && id == a.getUserId() ? a.getLevel() : level;
	}

	public int getExploit() {
		return exploit;
	}

	public int getScore() {
		return score;
	}
}
