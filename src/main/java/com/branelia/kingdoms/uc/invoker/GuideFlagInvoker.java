package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/** Saves the guide's progress flags (already set on the player) with the account on the server. */
public class GuideFlagInvoker extends BackgroundTask {
	private final long flags;

	public GuideFlagInvoker(long flags) {
		this.flags = flags;
	}

	@Override
	protected void work() throws GameException {
		GameState.playerData.setGuideFlags(flags);
		ServerFacade.getInstance().syncAccount(GameState.playerData);
	}
}
