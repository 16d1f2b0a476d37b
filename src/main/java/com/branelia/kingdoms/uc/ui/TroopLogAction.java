/*
 * Callback for the button of the troop-log notice dialog; each run opens a new TroopLogScreen,
 * whatever notice it holds.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.ui.guild.TroopLogScreen;

final class TroopLogAction implements ActionCallback {
    final TroopLogNotice parent;

    TroopLogAction(TroopLogNotice troopLogNotice) {
        this.parent = troopLogNotice;
    }

    @Override
    public final void onAction() {
        new TroopLogScreen().open();
    }
}
