/*
 * Callback given to HeroDevourAdapter by HeroDevourScreen; each time it fires, the screen
 * recomputes its experience-gain and gold-cost texts.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.task.ActionCallback;

final class CostRefreshListener implements ActionCallback {
    final HeroDevourScreen screen;

    CostRefreshListener(HeroDevourScreen screen) {
        this.screen = screen;
    }

    public void onAction() {
        screen.updateCostAndGain();
    }
}
