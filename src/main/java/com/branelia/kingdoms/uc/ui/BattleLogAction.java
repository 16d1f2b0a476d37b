/*
 * Acting on a finished battle's notice opens the war logs on a newly built screen.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.ui.guild.BattleLogScreen;

/** A finished battle's notice: opens the war logs. */
final class BattleLogAction implements ActionCallback {
    final NotifyWindow owner;

    BattleLogAction(NotifyWindow window, byte unused) {
        this.owner = window;
    }

    @Override
    public final void onAction() {
        // Each call builds a new screen; nothing from the notice or its window is passed to the
        // logs.
        new BattleLogScreen().open();
    }
}
