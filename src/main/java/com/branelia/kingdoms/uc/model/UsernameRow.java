/*
 * Holds one row of the random-username table: a group, an id, and a prefix and suffix, each filled
 * in through its setter.
 */
package com.branelia.kingdoms.uc.model;

/**
 * username_random.csv row.
 */
public final class UsernameRow {
	private int	group;
	private int	id;
	private String	prefix;
	private String	suffix;

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}
}
