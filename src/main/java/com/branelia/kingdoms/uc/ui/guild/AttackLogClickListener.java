/*
 * Click handler for the attack-log row of BattleLogScreen. Each click opens a new AttackLogScreen,
 * and the stored screen is not used.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class AttackLogClickListener implements View.OnClickListener {
    final BattleLogScreen screen;

    AttackLogClickListener(BattleLogScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        new AttackLogScreen().open();
    }

}
