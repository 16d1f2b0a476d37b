/*
 * On confirm, checks again that the player's guild id still equals the page's guildId; if not it
 * alerts, otherwise it starts GuildQuitTask.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.data.GameState;

final class GuildQuitConfirm implements ActionCallback {
	final GuildInfo guildInfo;

	GuildQuitConfirm(GuildInfo guildInfo) {
		this.guildInfo = guildInfo;
	}

	@Override
	public void onAction() {
		if (GameState.guildState.getGuildId() != guildInfo.guildId) {
			guildInfo.controller.alert("你已经不在该家族中,不能执行该操作");
		} else {
			new GuildQuitTask(guildInfo).start();
		}
	}

}
