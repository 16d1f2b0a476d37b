/*
 * Click handler that opens a new GuildDetailPage for the guild info the shared GuildQuestHost
 * holds at the time of the click.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class DetailClickListener
    implements View.OnClickListener {

    final GuildQuestHost host;

    DetailClickListener(final GuildQuestHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        new GuildDetailPage().showGuild(host.guildInfo);
    }
}
