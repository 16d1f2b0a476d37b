package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * A world (server region) entry: its title and level.
 */
public final class WorldEntry {
	private int	id;
	private String	title;
	private int	level;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Columns: id, title, level.
	 */
	public static WorldEntry parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		WorldEntry ret = new WorldEntry();
		ret.id = TextUtil2.readInt(sb);
		ret.title = TextUtil2.readString(sb);
		ret.level = TextUtil2.readInt(sb);
		return ret;
	}
}
