package com.branelia.kingdoms.uc.model;

/**
 * A guild member: the user id and the member's role type in the guild.
 */
public final class GuildMember {
	private Integer	id;
	private int		type;

	public GuildMember(Integer id, int type) {
		this.id = id;
		this.type = type;
	}

	public Integer getId() {
		return id;
	}

	public int getType() {
		return type;
	}
}
