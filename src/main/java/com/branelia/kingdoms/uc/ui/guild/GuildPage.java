package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;

/**
 * The city's guild button: a player in a guild enters it (GuildEnterCallback), any other browses
 * the guilds (GuildBrowseCallback). The button's listener is ButtonClickAdapter.
 */
public final class GuildPage {
	static void handleClick(GuildPage page) {
		if (GameState.guildState.hasGuild())
			new GuildEnterCallback(page).execute();
		else
			new GuildBrowseCallback(page).execute();
	}
}
