package com.branelia.kingdoms.uc.activity;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDKStatusCode;

import com.branelia.kingdoms.uc.net.ServerFacade;

/** The channel's exit screen answer: on exit the server is told and the process ends. */
final class ExitListener implements UCCallbackListener<String> {
	private final MainActivity activity;

	ExitListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callback(int code, String msg) {
		if (code == UCGameSDKStatusCode.SDK_EXIT) {
			try {
				ServerFacade.getInstance().logout();
			} catch (Exception e) {
				// the process ends anyway
			}
			activity.exitProcess();
		}
	}
}
