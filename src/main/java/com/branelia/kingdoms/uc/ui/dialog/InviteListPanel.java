/*
 * Asks to confirm withdrawing one of a guild's invitations; the confirm button's listener gets
 * this panel and reads its guild and invite.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.ResourceReward;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** Asks whether to withdraw the guild's invitation of one player (CancelInviteTask). */
public final class InviteListPanel extends BaseDialog {
	/**
	 * Package-visible so InviteCancelClickListener can read them from the panel it is given.
	 */
	final CityData guild;
	final ResourceReward invite;

	public InviteListPanel(CityData guild, ResourceReward invite) {
		super("取消邀请", 0);
		this.guild = guild;
		this.invite = invite;
		// The invite must carry a user, whose name is shown.
		ViewUtil.setText(contentView, "确定取消对" + invite.getUser().getName() + "的邀请吗？");
		setButton(0, "取消邀请", new InviteCancelClickListener(this));
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
