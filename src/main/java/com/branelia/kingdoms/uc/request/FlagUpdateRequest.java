package com.branelia.kingdoms.uc.request;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.net.ServerFacade;

/**
 * Tells the server the player's flags are now flags: each bit set in them is sent as one flag
 * (setting a set flag again changes nothing), in the background. Callers set the local flags
 * first (GameState.unlockFlag, the guides). Join: task.FlagUpdateTask(flag).execute() -> this.
 */
public final class FlagUpdateRequest {
	private final long	flags;

	public FlagUpdateRequest(long flags) {
		this.flags = flags;
	}

	public void send() {
		final long added = flags;
		new Thread(new Runnable() {
			public void run() {
				for (int bit = 0; bit < 64; bit++) {
					if ((added & (1L << bit)) == 0)
						continue;
					try {
						ServerFacade.getInstance().setFlag(bit);
					} catch (GameException e) {
						e.printStackTrace();
					}
				}
			}
		}).start();
	}
}
