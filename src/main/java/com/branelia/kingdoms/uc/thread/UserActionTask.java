package com.branelia.kingdoms.uc.thread;

import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/** A BackgroundTask about one player; the page is refreshed once it succeeds. */
public abstract class UserActionTask extends BackgroundTask {
	protected final ArmyInfo user;

	protected UserActionTask(ArmyInfo user) {
		this.user = user;
	}

	@Override
	protected void onSuccess() {
		gameContext.refreshTopPage();
	}
}
