/*
 * Saves a guild's type setting on a background task, then reports the outcome and refreshes the
 * top page.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.GuildSettingsResult;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

final class SaveSettingsTask extends BackgroundTask {

	/**
	 * Stays null when work returns early, which tells onSuccess there is no server message to
	 * show.
	 */
	private GuildSettingsResult settings;
	
	SaveSettingsTask(GuildDetailPage o){
		this.owner=o;
	}

	final GuildDetailPage owner;

	protected String getLoadingText() {
		return "保存中";
	}

	protected String getFailMsg() {
		return "保存失败";
	}

	protected void work() throws GameException {
		// nothing to send when the setting is unchanged
		if (owner.guildModel.getDetail().getType() == owner.newSetting)
			return;
		// Only the setting changes, while name, count and visibility are sent as they stand. The
		// guild detail returned by the server replaces the local one.
		settings = ServerFacade.getInstance().updateGuildSettings(owner.guildModel.getId(),
				owner.guildModel.getDetail().getName(),
				owner.guildModel.getDetail().getCount(),
				owner.guildModel.getDetail().isVisible(), owner.newSetting);
		owner.guildModel.setDetail(settings.getGuild());
	}

	protected void onSuccess() {
		// An unchanged setting still refreshes the top page and shows the success alert.
		if (settings != null) {
			gameContext.showAttr(settings.getMessage());
		}
		gameContext.refreshTopPage();
		gameContext.alert("设置成功");
	}

}
