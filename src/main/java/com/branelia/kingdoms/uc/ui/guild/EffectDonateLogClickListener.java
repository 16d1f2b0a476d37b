package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.protocol.GuildDonateLogEvent;

final class EffectDonateLogClickListener implements View.OnClickListener {

	final GuildEffectTypePage owner;

	EffectDonateLogClickListener(GuildEffectTypePage page) {
		owner = page;
	}

	@Override
	public void onClick(View view) {
		// Opens the effect donation log for the player's current guild, in filter mode 2: the
		// effects donated to (those of a cost, GuildEffectPage's).
		int guildId = GameState.guildState.getGuildId();
		(new GuildDonateLogView())
				.setQueryWithFilter(
						guildId,
						GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_EFFECT.number, 2);
	}

}
