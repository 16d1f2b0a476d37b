package com.branelia.kingdoms.uc.activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDKStatusCode;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.net.ServerFacade;

/**
 * The channel's exit screen answer: on exit the session's caches are saved (GameState.saveState),
 * the server is told (off the UI thread) and the process ends; on "continue" nothing happens.
 */
final class ExitListener implements UCCallbackListener<String> {
	private final MainActivity activity;

	ExitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(int code, String msg) {
		if (code == UCGameSDKStatusCode.SDK_EXIT) {
			new Thread(new Runnable() {
				public void run() {
					GameState.saveState();
					try {
						ServerFacade.getInstance().logout();
					} catch (GameException e) {
						// the process ends anyway
					}
					activity.exitProcess();
				}
			}).start();
		}
	}
}
