package com.branelia.kingdoms.uc.data;

/**
 * Saves the session caches. Every listed cache must already exist.
 */
final class ShutdownSaveTask implements Runnable {
	ShutdownSaveTask() {
	}

	@Override
	public final void run() {
		CacheManager.sessionCache.persist();
		CacheManager.recordCache.save();
		CacheManager.logCache.save();
		CacheManager.statusCache.save();
		CacheManager.wallCache.save();
		CacheManager.eventCache.persist();
	}
}
