package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/**
 * Restores a hero's stamina for its recover cost (the player confirmed it; the server charges it),
 * then runs the callback that redraws the hero. ServerFacade has no request of its own for it: it
 * is a hero operation (ServerFacade.generalOperation), as identifying one is (IdentifyTask).
 */
public class RecoverStaminaInvoker extends BackgroundTask {
	/** The hero operation that restores stamina. */
	public static final int OP_RECOVER_STAMINA = 2;

	private final ArmyHolder hero;
	private final ActionCallback callback;

	public RecoverStaminaInvoker(ArmyHolder hero, int cost, ActionCallback callback) {
		this.hero = hero;
		this.callback = callback;
	}

	@Override
	protected String getLoadingText() {
		return "恢复体力...";
	}

	@Override
	protected String getFailMsg() {
		return "恢复体力失败";
	}

	@Override
	protected void work() throws GameException {
		ServerFacade.getInstance().generalOperation((int) hero.getId(), OP_RECOVER_STAMINA);
	}

	@Override
	protected void onSuccess() {
		if (callback != null)
			callback.onAction();
	}
}
