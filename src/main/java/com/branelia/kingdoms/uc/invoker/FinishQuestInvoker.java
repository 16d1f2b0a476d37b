package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Army;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/**
 * Finishes an army (quest) whose progress reached its target: the server's result (its gains)
 * goes into the player's state and is shown, and the army leaves the player's list.
 */
public class FinishQuestInvoker extends BackgroundTask {
	private final Army army;
	private AttrFormatter result;

	public FinishQuestInvoker(Army army) {
		this.army = army;
	}

	@Override
	protected String getLoadingText() {
		return "完成任务...";
	}

	@Override
	protected String getFailMsg() {
		return "完成任务失败";
	}

	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance().finishQuest(army.getId());
		GameState.applyResponse(result);
		GameState.removeArmy(army);
	}

	@Override
	protected void onSuccess() {
		gameContext.showAttr(result);
	}
}
