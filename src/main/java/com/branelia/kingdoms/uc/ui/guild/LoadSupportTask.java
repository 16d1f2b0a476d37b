/*
 * Loads the data GuildSupportPage needs on a background task and opens the page when done. Each
 * source is fetched only while its owner field is still null, so later runs reuse what was already
 * loaded.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

final class LoadSupportTask extends BackgroundTask {

	LoadSupportTask(GuildSupportPage o){
		owner=o;
	}
	final GuildSupportPage owner;

	protected String getLoadingText() {
		return "正在加载数据!";
	}

	protected String getFailMsg() {
		return "获取数据失败";
	}

	protected void work() throws GameException {
			// own guild comes from local state, other guilds from the server
			if (GameState.guildState.getGuildId() == owner.supportType) {
				if (owner.guild == null) {
					// The guild state's refresh flag is cleared before the guild info is read.
					GameState.guildState.setNeedRefresh(false);
					owner.guild=GameState.guildState.loadGuildInfo();
				}
			} else {
				if(null == owner.supportInfo){
					owner.supportInfo=ServerFacade.getInstance().loadGuildSupport(owner.supportType);
				}
			}
	}

	protected void onSuccess() {
			owner.open();
	}

	
}
