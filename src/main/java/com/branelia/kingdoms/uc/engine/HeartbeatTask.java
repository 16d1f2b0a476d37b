package com.branelia.kingdoms.uc.engine;

import android.util.Log;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.net.ServerFacade;

/**
 * Every minute while the world runs: the changes since the last sync, the notices and a member's
 * new guild chat (the guild's city refreshed first) are fetched off the UI thread and applied (the
 * notices to the notice button, others' chat to the chat bar: voice plays, text blinks), then the
 * top page is redrawn. A failed sync waits for the next minute.
 */
public final class HeartbeatTask implements Runnable {
	static final long PERIOD = 60000;
	/** The time (s) of the newest guild chat seen: from the game's entry on. */
	private int chatSeen = (int) (AppContext.getServerTimeMillis() / 1000);

	@Override
	public void run() {
		final GameController game = AppContext.getInstance();
		final WorldView world = game.getWorldView();
		if (world != null && world.isRunning()) {
			new Thread(new Runnable() {
				public void run() {
					try {
						final Mission sync = ServerFacade.getInstance().getPendingMissions();
						final java.util.List notices = ServerFacade.getInstance().getNotices();
						final java.util.List chat = new java.util.ArrayList();
						if (GameState.guildState.hasGuild()) {
							GameState.cityCache.refresh(false);
							chat.addAll(ServerFacade.getInstance().getChatMessages(2, GameState.guildState.getGuildId(), chatSeen, 10));
						}
						game.post(new Runnable() {
							public void run() {
								GameState.applyPartialSync(sync);
								game.setMessageList(notices);
								com.branelia.kingdoms.uc.ui.NotifyWindow.record(notices);
								for (Object o : chat) {
									GuildChatData c = (GuildChatData) o;
									chatSeen = Math.max(chatSeen, c.getTime());
									if (c.getUserId() == GameState.playerData.getUserId())
										continue;
									if (c.getContentType() == 1)
										game.getTipWindow().showChat(c);
									else
										game.getTipWindow().showGuildChat(c);
								}
								world.update(sync);
								game.refreshTopPage();
							}
						});
					} catch (GameException e) {
						Log.w("kingdoms", "heartbeat: " + e.getMessage());
					}
				}
			}).start();
		}
		game.getUiHandler().postDelayed(this, PERIOD);
	}
}
