/*
 * Commits the devour choice by copying heroes into selectedHeroes before going back, so the
 * restore in interceptBack keeps the edits instead of undoing them.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.View.OnClickListener;

final class DevourConfirmListener implements OnClickListener {
    final HeroDevourScreen screen;

    DevourConfirmListener(HeroDevourScreen screen) {
        this.screen = screen;
    }

    public void onClick(View v) {
        screen.selectedHeroes.clear();
        screen.selectedHeroes.addAll(screen.heroes);
        screen.controller.handleBack();
    }
}
