package com.branelia.kingdoms.uc.model;

/**
 * An NPC sender; system ones are shown as system messages.
 */
public final class SystemNotice {
	private int	id;
	private String	name;
	private boolean	system;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isSystem() {
		return system;
	}

	public SystemNotice(int id, String name, boolean system) {
		this.id = id;
		this.name = name;
		this.system = system;
	}
}
