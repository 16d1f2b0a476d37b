/*
 * Callback that opens a new BeatenLogScreen each time it runs; BattleNotice uses it for its
 * defence-log buttons.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.ui.guild.BeatenLogScreen;

final class LogOpenAction implements ActionCallback {
    final NotifyWindow owner;

    /**
     * The byte argument is ignored.
     */
    LogOpenAction(NotifyWindow window, byte unused) {
        this(window);
    }

    private LogOpenAction(NotifyWindow window) {
        this.owner = window;
    }

    @Override
    public final void onAction() {
        new BeatenLogScreen().open();
    }
}
