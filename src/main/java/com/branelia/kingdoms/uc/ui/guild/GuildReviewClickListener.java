/*
 * Click handler for the review page header. It opens a donate log view filtered by the player's
 * guild id, the effect event's protocol number and the value 2.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.protocol.GuildDonateLogEvent;

final class GuildReviewClickListener implements View.OnClickListener {

    final GuildReviewPage owner;

    GuildReviewClickListener(GuildReviewPage guildreviewpage) {
        owner = guildreviewpage;
    }

    @Override
    public final void onClick(View view) {
        // The guild id is read at click time, so it reflects the guild state current when the
        // button is pressed.
        int i = GameState.guildState.getGuildId();
        GuildDonateLogView guildevent = new GuildDonateLogView();
        guildevent.setQueryWithFilter(i,
                GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_EFFECT.number, 2);
    }
}
