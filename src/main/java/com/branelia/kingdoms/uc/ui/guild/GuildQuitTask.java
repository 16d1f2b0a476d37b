/*
 * Sends the quit request in work(). On success it clears the cached guild state, dismisses any
 * open popup, goes back, opens GuildHost and shows a message naming the guild that was left.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.TextUtil2;

final class GuildQuitTask extends BackgroundTask {
	final GuildInfo owner;

	GuildQuitTask(GuildInfo owner) {
		this.owner = owner;
	}

	@Override
	protected String getLoadingText() {
		return "退出家族";
	}

	@Override
	protected String getFailMsg() {
		return "退出家族失败";
	}

	@Override
	protected void work() throws GameException {
		ServerFacade.getInstance().quitGuild(owner.guildId);
	}

	@Override
	protected void onSuccess() {
		GameState.guildState.setGuildId(0);
		// Honor back at 0 makes the next GuildInfoLoadTask query the rank again.
		GameState.guildState.setHonor(0L);
		GameState.guildState.clearGuildInfo();
		GameState.guildState.clearMembers();
		GameState.guildState.setState(2);
		if (gameContext.getPopupWindow().getCurrent() != null) {
			gameContext.getPopupWindow().getCurrent().dismiss();
		}
		StringBuilder sb = new StringBuilder();
		owner.controller.handleBack();
		new GuildHost().open();
		// The name comes from owner.myGuild, which is left intact while GameState's guild info is
		// cleared above.
		sb.append("你已经不是  ").append(
				TextUtil2.color(owner.myGuild.getGuild().getName(), gameContext.getColor(R.color.k7_color9)))
				.append(" 的一员了");
		owner.controller.showDialogOpt("成功退出家族", sb.toString(), null, true);

	}
}
