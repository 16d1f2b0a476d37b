package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

/** 援助: the player's guild's aid in this war (GuildSupportPage on the battle's war report). */
final class GuildAssistClickListener implements View.OnClickListener {
	final WarInfoPage page;

	GuildAssistClickListener(WarInfoPage page) {
		this.page = page;
	}

	public void onClick(View view) {
		new GuildSupportPage().setReport(page.detail.getReport(), GameState.guildState.getGuildId());
	}
}
