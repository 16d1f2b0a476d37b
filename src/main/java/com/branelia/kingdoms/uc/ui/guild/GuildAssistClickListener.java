package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

/** 家族协助: asks the guild chat for help with this battle. */
final class GuildAssistClickListener implements View.OnClickListener {
	final WarInfoPage page;

	GuildAssistClickListener(WarInfoPage page) {
		this.page = page;
	}

	public void onClick(View view) {
		page.controller.sendChatMessage("请求家族协助: " + page.report.getTitle() + " #"
				+ page.battle.getTileId());
	}
}
