package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/** Reloads the player's guild (after it levelled up, or a change asked for it), then refreshes the page on top. */
public final class GuildUpdateTask extends BackgroundTask {

	protected void work() throws GameException {
		GameState.guildState.setNeedRefresh(true);
		GameState.guildState.loadGuildInfo();
	}

	protected void onSuccess() {
		gameContext.refreshTopPage();
	}
}
