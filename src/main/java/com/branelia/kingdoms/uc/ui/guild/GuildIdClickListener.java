package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class GuildIdClickListener implements View.OnClickListener {
	final GuildPanel owner;

	GuildIdClickListener(GuildPanel owner) {
		this.owner = owner;
	}

	/**
	 * Opens the guild stored on the owner's guildRef, not the session's guild; the panel closes.
	 */
	public final void onClick(View view) {
		owner.dismiss();
		new GuildInfo().loadGuild(owner.guildRef.getFamilyId().intValue());
	}
}
