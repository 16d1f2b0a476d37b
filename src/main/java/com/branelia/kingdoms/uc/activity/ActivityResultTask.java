package com.branelia.kingdoms.uc.activity;

import android.content.Intent;
import android.util.Log;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.net.ServerFacade;

/**
 * After a recharge screen (request 1000 or 1001) the balance is read back from the server, which
 * alone knows whether anything was paid, and applied on the UI thread.
 */
final class ActivityResultTask implements Runnable {
	private final MainActivity activity;
	private final int requestCode;
	private final int resultCode;
	private final Intent data;

	ActivityResultTask(MainActivity activity, int requestCode, int resultCode, Intent data) {
		this.activity = activity;
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}

	@Override
	public void run() {
		if (GameState.playerData == null || GameState.playerData.getUserId() == 0)
			return;
		try {
			final AttrFormatter result = ServerFacade.getInstance().syncAccount(GameState.playerData);
			activity.post(new Runnable() {
				public void run() {
					GameState.applyResponse(result);
					activity.refreshTopPage();
				}
			});
		} catch (GameException e) {
			Log.w("kingdoms", "recharge " + requestCode + "/" + resultCode + ": " + e.getMessage());
		}
	}
}
