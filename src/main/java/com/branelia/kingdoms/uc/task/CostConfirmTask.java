package com.branelia.kingdoms.uc.task;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;

/**
 * Asks the player to confirm spending cost rmb; OK runs onAction. A player holding less rmb than
 * the cost is told so and nothing runs. Join: onConfirm -> onAction.
 */
public abstract class CostConfirmTask implements ActionCallback {
	protected final int cost;

	protected CostConfirmTask(int cost) {
		this.cost = cost;
	}

	public void start() {
		if (GameState.playerData.getRmb() < cost)
			AppContext.getInstance().alert("元宝不足, 需要" + cost + "元宝");
		else
			AppContext.getInstance().showDialogOpt("", "是否花费" + cost + "元宝?", this, true);
	}
}
