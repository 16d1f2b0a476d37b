package com.branelia.kingdoms.uc.request;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.net.ServerFacade;

/**
 * Tells the server the player's flags are now flags: each bit set here but not yet in the
 * player's flags is sent as one flag, in the background. Callers update the local flags after
 * send.
 */
public final class FlagUpdateRequest {
	private final long	flags;

	public FlagUpdateRequest(long flags) {
		this.flags = flags;
	}

	public void send() {
		final long added = flags & ~(GameState.playerData == null ? 0L : GameState.playerData.getFlags());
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
