package com.branelia.kingdoms.uc.task;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.net.ServerFacade;

/** Has the server identify (appraise) a hero, then runs the callback that redraws it. */
public final class IdentifyTask extends BackgroundTask {
	/** The hero operation (ServerFacade.generalOperation) that identifies a hero. */
	public static final int OP_IDENTIFY = 3;

	private final long heroId;
	private final ActionCallback callback;
	private com.branelia.kingdoms.uc.model.Mission sync;

	public IdentifyTask(long heroId, ActionCallback callback) {
		this.heroId = heroId;
		this.callback = callback;
	}

	@Override
	protected String getLoadingText() {
		return "鉴定...";
	}

	@Override
	protected String getFailMsg() {
		return "鉴定失败";
	}

	@Override
	protected void work() throws GameException {
		ServerFacade.getInstance().generalOperation((int) heroId, OP_IDENTIFY);
		sync = ServerFacade.getInstance().getPendingMissions();
	}

	@Override
	protected void onSuccess() {
		com.branelia.kingdoms.uc.data.GameState.applyPartialSync(sync); // the hero now identified
		if (callback != null)
			callback.onAction();
	}
}
