package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;

/**
 * The city's guild button: a player in a guild enters it (GuildOpenHandlerA), any other browses
 * the guilds (GuildOpenHandlerB). The button's listener is ButtonClickAdapter.
 */
public final class GuildPage {
	static void handleClick(GuildPage page) {
		if (GameState.guildState.hasGuild())
			new GuildOpenHandlerA(page).execute();
		else
			new GuildOpenHandlerB(page).execute();
	}
}
