package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.task.ActionCallback;

/** The tagged voice record has loaded: play it now or queue it. */
final class RecordCallback implements ActionCallback {
    final GuildChatBar bar;

    RecordCallback(GuildChatBar bar) {
        this.bar = bar;
    }

    @Override
    public final void onAction() {
        GuildChatBar.scheduleRecordPlay(bar);
    }
}
