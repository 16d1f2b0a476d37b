package com.branelia.kingdoms.uc.activity;

import com.branelia.kingdoms.uc.UcSdkHelper;

/** Runs after the logo has shown: the channel SDK, then the game's start (initGame). */
final class StartupTask implements Runnable {
	private final MainActivity activity;

	StartupTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		UcSdkHelper.init(activity, activity.ucLoginListener, activity.ucLogoutListener);
		MainActivity.initGame(activity);
	}
}
