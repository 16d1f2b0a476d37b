/*
 * Click handler holding one FamilyInfo card: a click loads the guild whose id the card carries,
 * and does nothing when the card is null.
 */
package com.branelia.kingdoms.uc.widget;

import android.view.View;

import com.branelia.kingdoms.uc.model.FamilyInfo;
import com.branelia.kingdoms.uc.ui.guild.GuildInfo;

final class FamilyCardClickListener implements View.OnClickListener {

	private final FamilyInfo card;

	FamilyCardClickListener(FamilyInfo card) {
		this.card = card;
	}

	@Override
	public final void onClick(View v) {
		if (this.card != null) {
			new GuildInfo().loadGuild(this.card.getGuildId());
		}
	}
}
