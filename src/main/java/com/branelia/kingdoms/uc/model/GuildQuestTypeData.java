package com.branelia.kingdoms.uc.model;

/**
 * A row of the guild quest type table: a kind (category) of guild quests.
 */
public final class GuildQuestTypeData {
	private long	id;
	private String	name, desc, icon;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
