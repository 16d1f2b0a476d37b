/*
 * Click listener that opens the player of the GuildDonateLog entry it was built with;
 * GuildDonateLogAdapter attaches it to each row's avatar.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.GuildDonateLog;

final class GuildDonateLogClickListener implements View.OnClickListener {
	final GuildDonateLogAdapter adapter;
	private final GuildDonateLog entry;

	GuildDonateLogClickListener(GuildDonateLogAdapter adapter, GuildDonateLog entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		AppContext.getInstance().showPlayer(entry.getPlayer());
	}
}
