package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.guild.GuildHost;

/**
 * The guild button of a player without a guild: opens the guild entry (look through the guilds,
 * or found one); the guild list loads itself there, so nothing is asked of the server here.
 */
public class GuildBrowseInvoker extends BackgroundTask {
	/** Nothing to wait for: the page opens at once, and the guide that follows finds its button. */
	@Override
	public void start() {
		onSuccess();
	}

	@Override
	protected void onSuccess() {
		new GuildHost().open();
	}
}
