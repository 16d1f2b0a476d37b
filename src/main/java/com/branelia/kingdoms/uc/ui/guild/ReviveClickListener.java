/*
 * The active revive button's handler from GraveReviveScreen. Each click starts a new ReviveTask
 * with this listener, through which the task reaches the screen, and with the cost value.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class ReviveClickListener implements View.OnClickListener {
    final GraveReviveScreen screen;
    private final int soulId;

    ReviveClickListener(GraveReviveScreen screen, int soulId) {
        this.screen = screen;
        this.soulId = soulId;
    }

    @Override
    public void onClick(View v) {
        new ReviveTask(this, soulId).start();
    }
}
