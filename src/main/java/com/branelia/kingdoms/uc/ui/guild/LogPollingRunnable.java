package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.exception.GameException;

import java.util.ArrayList;
import java.util.List;

/**
 * Background loop that, while the page runs and polling is on, pulls new messages and posts them
 * to the UI thread, which appends them and may scroll.
 */
final class LogPollingRunnable implements Runnable {
	final GuildChatPage owner;

	private LogPollingRunnable(GuildChatPage page) {
		owner = page;
	}

	LogPollingRunnable(GuildChatPage page, byte b) {
		this(page);
	}

	@Override
	public final void run() {
		while (owner.running) {
			if (owner.polling) {
				try {
					List gcds;
					List fresh = new ArrayList();
					// keep loading while full pages come back
					do {
						gcds = owner.loadMessages(true);
						if ((owner.adapter != null)) {
							fresh.addAll(gcds);
						}
					} while (gcds != null && gcds.size() == owner.pageSize);
					// the list and its adapter are the UI thread's: the scroll task adds the new messages there
					if (fresh.size() > 0) {
						owner.controller.post(
								new ScrollToBottomTask(owner, fresh));
					}
					// A batch of fewer than 10 messages waits 5 s before the next poll. A larger
					// one loops again at once.
					if (gcds == null || gcds.size() < 10) {
						Thread.sleep(5000);
					}
				} catch (GameException e) {
					try {
						Thread.sleep(5000);
					} catch (InterruptedException ie) {
					}
				} catch (InterruptedException e) {
				}
			} else {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
			}
		}
	}
}
