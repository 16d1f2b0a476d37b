/*
 * ActionCallback that GuildChatAdapter passes to loadRecord on each record row; onAction posts a
 * NoopRunnable through AppContext.post.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.task.ActionCallback;

final class RecordFinishCallback implements ActionCallback {
	final GuildChatAdapter adapter;

	RecordFinishCallback(GuildChatAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onAction() {
		AppContext.getInstance().post(new NoopRunnable(this));
	}

}
