package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/**
 * Revives the souls of a grave (the player confirmed the cost): the grave's revive time is
 * recorded (ReviveCache), which starts its cooldown; the result (the balance, the grave's souls)
 * goes into the player's state and is shown, which redraws the page. ServerFacade has no
 * request of its own for it: it is an action on the grave building (ServerFacade.buildingAction).
 */
public class ReviveInvoker extends BackgroundTask {
	/** The building action that revives a grave's souls. */
	public static final int ACTION_REVIVE = 3;

	private final int graveId;
	private AttrFormatter result;

	public ReviveInvoker(int graveId) {
		this.graveId = graveId;
	}

	@Override
	protected String getLoadingText() {
		return "复活中...";
	}

	@Override
	protected String getFailMsg() {
		return "复活失败";
	}

	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance().buildingAction(0L, graveId, ACTION_REVIVE).getResult();
		GameState.applyResponse(result);
	}

	@Override
	protected void onSuccess() {
		CacheManager.reviveCache.revived(graveId);
		gameContext.showAttr(result);
	}
}
