/*
 * Click handler that first runs an optional ActionCallback and then loads the guild named by the
 * FamilyInfo card's guild id.
 */
package com.branelia.kingdoms.uc.widget;

import android.view.View;

import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.model.FamilyInfo;
import com.branelia.kingdoms.uc.ui.guild.GuildInfo;

final class FamilyCardConfirmListener implements View.OnClickListener {
	
	private final ActionCallback callback;
	private final FamilyInfo card;
	
	FamilyCardConfirmListener(ActionCallback callback, FamilyInfo card) {
		this.callback = callback;
		this.card = card;
	}

	@Override
	public final void onClick(View v) {
		// A null callback is skipped, and the guild load below runs either way.
		if(this.callback != null) {
			this.callback.onAction();
		}
		new GuildInfo().loadGuild(card.getGuildId());
	}
}
