/*
 * Holds a family record as plain fields with getters, and setters for all but the guild id; the
 * status list is stored as the given reference, not copied.
 */
package com.branelia.kingdoms.uc.model;

import java.util.List;

public final class FamilyInfo {

	private String name;
	private int id;
	private int level;
	private List status;
	private int guildId;

	public String getName() {
		return name;
	}

	public int getId() {
		return id;
	}

	public int getLevel() {
		return level;
	}

	public List getStatus() {
		return status;
	}

	public int getGuildId() {
		return guildId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setStatus(List status) {
		this.status = status;
	}
}
