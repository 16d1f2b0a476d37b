package com.branelia.kingdoms.uc.task;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.UpgradeResult;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;

/**
 * Upgrades a stone inlaid in a hero, paid by one scheme (1 merit, 2 gold): the hero and the stone
 * take the state the server returns, and the result is shown.
 */
public final class StoneUpgradeTask extends BackgroundTask {
	private final int type;
	private final ArmyHolder hero;
	private final StoneInfo stone;
	private UpgradeResult result;

	public StoneUpgradeTask(int type, ArmyHolder hero, StoneInfo stone) {
		this.type = type;
		this.hero = hero;
		this.stone = stone;
	}

	@Override
	protected String getLoadingText() {
		return "升级...";
	}

	@Override
	protected String getFailMsg() {
		return "升级失败";
	}

	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance().upgrade(hero.getId(), stone.getId(), type);
		hero.update(result.getData());
		stone.update(hero.findStone(stone));
	}

	@Override
	protected void onSuccess() {
		GameState.applyResponse(result.getMessage());
		gameContext.showDialog("升级成功", result.getMessage() == null ? "" : result.getMessage().getMsg(), null);
	}
}
