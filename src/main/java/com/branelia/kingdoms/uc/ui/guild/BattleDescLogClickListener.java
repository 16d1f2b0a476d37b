/*
 * Click handler for the fourth, campaign row of the log list. Each click builds and opens a new
 * CampaignLogScreen without touching the stored screen.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class BattleDescLogClickListener implements View.OnClickListener {
    final BattleLogScreen screen;

    BattleDescLogClickListener(BattleLogScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        new CampaignLogScreen().open();

    }

}
