/*
 * Click handler for the contribution page's header button. It opens a GuildDonateLogView for the
 * guild id held in GameState, with its query set to the quest donation event number.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.protocol.GuildDonateLogEvent;

final class QuestDonateLogClickListener
    implements View.OnClickListener {

    final GuildContributionPage page;

    QuestDonateLogClickListener(final GuildContributionPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        int guildId = GameState.guildState.getGuildId();
        new GuildDonateLogView().setQuery(guildId, GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_QUEST.number);
    }
}
