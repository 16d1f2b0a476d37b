package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.exception.GameException;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.protocol.BriefGuildInfoMessage;

/**
 * A guild in brief (id, country, name, level, member count), as the join dialog and the
 * application task use it.
 */
public final class BriefGuildInfo {
	private BriefGuildInfoMessage	guild;

	public BriefGuildInfo(BriefGuildInfoMessage guild) {
		this.guild = guild;
	}

	public BriefGuildInfoMessage getGuild() {
		return guild;
	}

	/**
	 * The guild config row for the guild's level; null when none covers it or the table is not
	 * loaded.
	 */
	public GuildPropData getProp() {
		try {
			return CacheManager.guildPropConfig.getByLevel(guild.getLevel());
		} catch (GameException e) {
			return null;
		}
	}

	/**
	 * The guild's emblem, named after its country.
	 */
	public String getIcon() {
		return "guild_icon_" + guild.getCountry();
	}
}
