package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/** The guild button of a guild member: loads the player's guild and opens it. */
public class GuildEntryInvoker extends BackgroundTask {
	private CityData guild;

	@Override
	protected String getLoadingText() {
		return "正在加载数据!";
	}

	@Override
	protected String getFailMsg() {
		return "获取数据失败";
	}

	@Override
	protected void work() throws GameException {
		guild = GameState.guildState.loadGuildInfo();
	}

	@Override
	protected void onSuccess() {
		gameContext.showGuild(guild);
	}
}
