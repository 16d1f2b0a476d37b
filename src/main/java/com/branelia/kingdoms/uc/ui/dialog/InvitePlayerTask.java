/*
 * Looks up a player by id in the background, then works with the invite dialog that started the
 * lookup. On success it dismisses that dialog and either alerts that the player already has a
 * family or opens a confirmation dialog with the dialog's inviter and invite info. On failure it
 * alerts through the dialog's controller.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.TextUtil2;

final class InvitePlayerTask extends BackgroundTask{
	
	private ArmyInfo invitedPlayer;
	/**
	 * Read for its controller on failure, and for dismiss, inviter and inviteInfo on success.
	 */
	final InviteByIdDialog panel;
	private int playerId;
	
	public InvitePlayerTask(InviteByIdDialog panel, int playerId) {
		this.panel = panel;
		this.playerId = playerId;
	}
	
	@Override
	protected String getLoadingText() {
		return "查询玩家";
	}

	@Override
	protected void work() throws GameException {
		// The result is kept for onSuccess. A GameException sends the flow to onFail, which shows
		// the not-found alert.
		invitedPlayer = CacheManager.userCache.getUser(playerId);
	}

	@Override
	protected void onFail(GameException exception) {
		panel.controller.alert(TextUtil2.color("没有找到ID对应玩家，请重新输入", gameContext.getColor(R.color.k7_color8)));
	}

	@Override
	protected void onSuccess() {
		// The input dialog closes before either outcome, but onFail never dismisses it.
		panel.dismiss();
		if(invitedPlayer.hasFamily())
			gameContext.alert("该玩家已有家族,不能邀请");
		else
			new InviteConfirmDialog(invitedPlayer, panel.inviter, panel.inviteInfo).show();
	}

	@Override
	protected String getFailMsg() {
		return "查询玩家失败";
	}
}
