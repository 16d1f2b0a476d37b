package com.branelia.kingdoms.uc.activity;

import android.util.Log;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;

/**
 * Runs on its own thread once the city shows: loads the favourite fiefs and sends the start's
 * statistics. A failure only costs the favourites (they load again when opened).
 */
final class EnterGameTask implements Runnable {
	private final MainActivity activity;

	EnterGameTask(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			GameState.loadFavorites();
		} catch (GameException e) {
			Log.w("kingdoms", "favorites: " + e.getMessage());
		}
		activity.post(new Runnable() {
			public void run() {
				activity.sendStatistics();
			}
		});
	}
}
