/*
 * Click handler for the third, troop-log row of BattleLogScreen. Each click opens a new
 * TroopLogScreen, and the stored screen is unused.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class TroopLogClickListener implements View.OnClickListener {
    final BattleLogScreen screen;

    TroopLogClickListener(BattleLogScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        new TroopLogScreen().open();
    }
}
