/*
 * Saves local settings, the user, battle, system message and prop stores, then LocalCache; none of
 * them is null-checked, so each must already be set.
 */
package com.branelia.kingdoms.uc.data;

final class ShutdownSaveTask implements Runnable {
	ShutdownSaveTask() {
	}

	@Override
	public final void run() {
		CacheManager.localSettings.save();
		GameState.userStore.save();
		GameState.battleInfoCache.save();
		GameState.systemMsgStore.save();
		GameState.propStore.save();
		LocalCache.save();
	}
}
