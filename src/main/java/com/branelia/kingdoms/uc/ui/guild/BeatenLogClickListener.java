/*
 * Click handler for the second, beaten-log row of BattleLogScreen. Each click opens a new
 * BeatenLogScreen, ignoring the stored screen.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class BeatenLogClickListener implements View.OnClickListener {

    final BattleLogScreen screen;

    BeatenLogClickListener(BattleLogScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        new BeatenLogScreen().open();

    }

}
