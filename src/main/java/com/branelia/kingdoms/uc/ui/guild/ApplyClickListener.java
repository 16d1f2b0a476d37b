/*
 * Click handler that starts a QuestSubmitTask with the guild info and quest held by the shared
 * GuildQuestHost, reading both when the click happens.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.ui.dialog.QuestSubmitTask;

final class ApplyClickListener implements View.OnClickListener {

    final GuildQuestHost host;

    ApplyClickListener(final GuildQuestHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        new QuestSubmitTask(host.guildInfo, host.quest).start();
    }
}
