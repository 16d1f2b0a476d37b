/*
 * Avatar click handler for a join-entry row; it shows the player profile for the ArmyInfo it was
 * built with and ignores the clicked view.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ArmyInfo;

final class GuildCardClickListener implements View.OnClickListener {

	private final ArmyInfo guild;

	GuildCardClickListener(GuildJoinAdapter adapter, ArmyInfo guild) {
		this.adapter = adapter;
		this.guild = guild;
	}
	final GuildJoinAdapter adapter;

	@Override
	public void onClick(View v) {
		AppContext.getInstance().showPlayer(guild);
	}
}
