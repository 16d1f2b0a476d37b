package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class GuildIdClickListener implements View.OnClickListener {
	final GuildPanel owner;

	GuildIdClickListener(GuildPanel owner) {
		this.owner = owner;
	}

	/**
	 * Opens the guild stored on the owner's guildRef, not the session's guild.
	 */
	public final void onClick(View view) {
		new GuildInfo().loadGuild(owner.guildRef.getFamilyId().intValue());
	}
}
