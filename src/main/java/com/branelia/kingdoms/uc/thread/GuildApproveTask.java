package com.branelia.kingdoms.uc.thread;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.ServerResponse;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/**
 * Answers a player's request to join the guild of cityId: type 1 approves, type 2 refuses.
 * result holds the server's answer for onSuccess.
 */
public abstract class GuildApproveTask extends BackgroundTask {
	private final int cityId;
	private final ArmyInfo army;
	protected final int type;
	protected ServerResponse result;

	protected GuildApproveTask(int cityId, ArmyInfo army, int type) {
		this.cityId = cityId;
		this.army = army;
		this.type = type;
	}

	@Override
	protected String getLoadingText() {
		return "处理中";
	}

	@Override
	protected String getFailMsg() {
		return "处理申请失败";
	}

	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance().handleGuildApply(cityId, army.getId().intValue(), type);
	}
}
