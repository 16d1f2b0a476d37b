package com.branelia.kingdoms.uc.activity;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.data.SystemMsgStore;
import com.branelia.kingdoms.uc.exception.GameException;

/**
 * The loading screen's work: the config tables are read off the UI thread (CacheManager reports
 * 70 to 90 on the loading screen), then the UI is built and the network check and connect start.
 * A table that fails to load is shown and the start stops there.
 */
final class LoadTask implements Runnable {
	private final MainActivity activity;

	LoadTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.screen.setProgress(10);
		new Thread(new Runnable() {
			public void run() {
				try {
					CacheManager.init();
					activity.screen.setProgress(70);
					CacheManager.initAllCaches();
				} catch (final GameException e) {
					activity.post(new Runnable() {
						public void run() {
							activity.alert(e.getMessage());
						}
					});
					return;
				}
				// the scroll text starts with the views: until the login opens the player's own store
				// (GameState.init) it reads an empty one
				GameState.systemMsgStore = SystemMsgStore.load();
				activity.post(new Runnable() {
					public void run() {
						activity.initUiStyle();
						activity.initViews();
						activity.initChat();
						activity.initMessagePanel();
						activity.screen.setProgress(90);
						activity.checkNetwork();
					}
				});
			}
		}).start();
	}
}
