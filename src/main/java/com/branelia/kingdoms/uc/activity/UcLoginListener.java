package com.branelia.kingdoms.uc.activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDKStatusCode;

/** The channel sign-in's answer: signed in starts the game login, else the start waits. */
final class UcLoginListener implements UCCallbackListener<String> {
	private final MainActivity activity;

	UcLoginListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(int code, String account) {
		if (code == UCGameSDKStatusCode.SUCCESS) {
			MainActivity.showLoginPage();
		} else {
			activity.alert("登录失败,请重试");
			if (activity.screen != null)
				activity.screen.onConnectFailed();
		}
	}
}
