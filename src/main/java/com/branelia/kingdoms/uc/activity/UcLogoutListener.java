package com.branelia.kingdoms.uc.activity;

import cn.uc.gamesdk.UCCallbackListener;

/** The channel signed the player out: the game starts over at the login. */
final class UcLogoutListener implements UCCallbackListener<String> {
	private final MainActivity activity;

	UcLogoutListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(int code, String msg) {
		activity.restartApp();
	}
}
