/*
 * Sends a guild application in the background and reacts to the server's answer. work calls the
 * server and, on success, records the guild id and the joined state in GameState. onSuccess then
 * reads the same stored result to alert its message. It then either moves into the joined guild or
 * reports the application as sent.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.message.ApplyResult;
import com.branelia.kingdoms.uc.model.BriefGuildInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.ui.dialog.MessageDialog;
import com.branelia.kingdoms.uc.ui.guild.GuildInfo;
import com.branelia.kingdoms.uc.ui.guild.GuildSearchPage;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class ApplyGuildTask extends BackgroundTask {

	private BriefGuildInfo guildData;

	public ApplyGuildTask(BriefGuildInfo guildData) {
		this.guildData = guildData;
	}

	@Override
	protected String getLoadingText() {
		return "申请中...";
	}

	@Override
	protected String getFailMsg() {
		return "申请失败";
	}

	/**
	 * Written by work and read by onSuccess, so onSuccess relies on work having set it first.
	 */
	private ApplyResult result;

	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance().applyGuild(
				guildData.getGuild().getId().intValue(), "");
		if (result.isSuccess()) {
			GameState.guildState.setGuildId(guildData.getGuild().getId()
					.intValue());
			GameState.guildState.setJoined(true);
		}

		// Runs whatever the application result; the unlock is skipped when bit 61 of the player
		// flags is already set.
		if (!TextUtil2.isBitSet(GameState.playerData.getFlags(), 61)) {
			GameState.unlockFlag(61);
		}
	}

	@Override
	protected void onSuccess() {
		gameContext.alert(result.getMessage());
		if (result.isSuccess()) {
			// the guild's page the application came from (the guild as outsiders see it) closes
			gameContext.handleBack();
			// After going back, a guild search page left on top is reloaded.
			if(gameContext.getCurrentPage() instanceof GuildSearchPage){
				((GuildSearchPage) gameContext.getCurrentPage()).reload();
			}
			// Loads the joined guild by the same id that work stored in guildState.
			new GuildInfo().loadGuild(guildData.getGuild().getId()
					.intValue());
			MessageDialog messageDialog = new MessageDialog(
					"加入家族成功",
					"恭喜您成为"
							+ TextUtil2.color(guildData.getGuild()
									.getName(),
									R.color.k7_color9)
							+ "家族的一员，快和您所属家族的成员打个招呼吧！", "",
					"点击任意位置关闭");
			messageDialog.show();
		} else {
			gameContext.alert("已成功向"
					+ guildData.getGuild().getName() + "家族发出申请");
		}
	}

}
