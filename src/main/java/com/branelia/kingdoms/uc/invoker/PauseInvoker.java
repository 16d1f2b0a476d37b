package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/**
 * Tells the server whether the game is in front (true) or paused (false), so that it pushes
 * news to the device while the game is away. Nothing is sent before the login; a failure is
 * silent, as the pause must not stop on it.
 */
public class PauseInvoker extends BackgroundTask {
	private final boolean active;

	public PauseInvoker(boolean active) {
		this.active = active;
	}

	@Override
	protected void work() throws GameException {
		if (GameState.playerData != null && GameState.playerData.getUserId() != 0)
			ServerFacade.getInstance().setPushSetting(active);
	}

	@Override
	protected void onFail(GameException exception) {
	}
}
