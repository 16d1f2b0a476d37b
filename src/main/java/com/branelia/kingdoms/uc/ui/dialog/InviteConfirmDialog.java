/*
 * Shows a found player's name, level and ID with optional extra info. Once confirmed, a background
 * task sends the guild's invitation to that player, marks the guild state for a refresh and
 * reloads the page on top.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** Shows the found player; inviting sends the guild's invitation to that player. */
public final class InviteConfirmDialog extends BaseDialog {
	private final ArmyInfo player;
	private final CityData inviter;

	public InviteConfirmDialog(ArmyInfo player, CityData inviter, String inviteInfo) {
		super("邀请加入家族", 0);
		this.player = player;
		this.inviter = inviter;
		ViewUtil.setText(contentView, player.getName() + "  等级:" + player.getLevel() + "  ID:" + player.getId()
				+ (inviteInfo == null ? "" : "<br/>" + inviteInfo), true);
		setButton(0, "邀请", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				new InviteTask().start();
			}
		});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	private final class InviteTask extends BackgroundTask {
		protected String getLoadingText() {
			return "邀请玩家";
		}

		protected String getFailMsg() {
			return "邀请失败";
		}

		protected void work() throws GameException {
			// The guild id comes from the inviter, and the player's id is sent as an int.
			ServerFacade.getInstance().inviteGuild(inviter.getId(), player.getId().intValue());
			// Set only after inviteGuild returned without throwing, so refreshTopPage in onSuccess
			// reloads the guild data.
			GameState.guildState.setNeedRefresh(true);
		}

		protected void onSuccess() {
			gameContext.refreshTopPage(); // the join list, reloaded, lists the invitation
			gameContext.alert("已邀请" + player.getName() + "加入家族");
		}
	}
}
