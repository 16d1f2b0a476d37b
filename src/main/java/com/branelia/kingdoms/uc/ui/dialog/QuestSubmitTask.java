/*
 * Runs as a BackgroundTask: work calls the server's donate with the guild id, the quest's quest id
 * and its own id, then flags the guild state for reload, and onSuccess alerts the player and
 * refreshes the top page.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.GuildMissionList;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/**
 * Submits the guild's current quest (a donation to its mission), then has the guild reloaded and
 * the page refreshed.
 */
public final class QuestSubmitTask extends BackgroundTask {
	private final CityData guild;
	private final GuildMissionList quest;

	public QuestSubmitTask(CityData guild, GuildMissionList quest) {
		this.guild = guild;
		this.quest = quest;
	}

	protected String getLoadingText() {
		return "提交任务";
	}

	protected String getFailMsg() {
		return "提交任务失败";
	}

	protected void work() throws GameException {
		ServerFacade.getInstance().donate(guild.getId(), quest.getQuestId(), quest.getId());
		// The flag is set only after donate returns, so a submit that throws GameException leaves
		// the guild state unflagged.
		GameState.guildState.setNeedRefresh(true);
	}

	protected void onSuccess() {
		gameContext.alert("任务已提交");
		gameContext.refreshTopPage();
	}
}
