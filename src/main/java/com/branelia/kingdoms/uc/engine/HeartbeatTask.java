package com.branelia.kingdoms.uc.engine;

import android.util.Log;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.net.ServerFacade;

/**
 * Every minute while the world runs: the changes since the last sync and the notices are fetched
 * off the UI thread and applied (the notices to the notice button), then the top page is redrawn. A failed sync waits for the next minute.
 */
public final class HeartbeatTask implements Runnable {
	static final long PERIOD = 60000;

	@Override
	public void run() {
		final GameController game = AppContext.getInstance();
		final WorldView world = game.getWorldView();
		if (world != null && world.isRunning()) {
			new Thread(new Runnable() {
				public void run() {
					try {
						final Mission sync = ServerFacade.getInstance().getPendingMissions();
						final java.util.List notices = ServerFacade.getInstance().getNotices();
						game.post(new Runnable() {
							public void run() {
								GameState.applyPartialSync(sync);
								game.setMessageList(notices);
								world.update(sync);
								game.refreshTopPage();
							}
						});
					} catch (GameException e) {
						Log.w("kingdoms", "heartbeat: " + e.getMessage());
					}
				}
			}).start();
		}
		game.getUiHandler().postDelayed(this, PERIOD);
	}
}
