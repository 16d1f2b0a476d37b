package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

final class GuildInfoClickListener implements View.OnClickListener {
	final GuildPanel owner;

	GuildInfoClickListener(GuildPanel owner) {
		this.owner = owner;
	}

	/**
	 * Always opens the player's own guild from the session; the panel closes.
	 */
	public final void onClick(View view) {
		owner.dismiss();
		new GuildInfo().loadGuild(GameState.guildState.getGuildId());
	}
}
