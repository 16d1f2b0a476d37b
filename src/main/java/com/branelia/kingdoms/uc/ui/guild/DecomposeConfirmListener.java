/*
 * Handles the decompose screen's confirm button: an empty heroes list only raises an alert;
 * otherwise a HeroDecomposeTask is started for the screen.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.View.OnClickListener;

final class DecomposeConfirmListener implements OnClickListener {
    final HeroDecomposeScreen screen;

    DecomposeConfirmListener(HeroDecomposeScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen.heroes.isEmpty()) {
            screen.controller.alert("请选择要分解的将领");
            return;
        }

        new HeroDecomposeTask(screen).start();
    }
}
