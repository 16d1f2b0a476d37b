/*
 * Posted by CastleView.focusBuilding 200 ms after the light starts: shows the hidden building view
 * with a 400 ms fade-in and starts the blink view rising.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;

import com.branelia.kingdoms.uc.util.ViewUtil;

final class CastleBlinkTask implements Runnable {
    final CastleView castle;
    private final View target;

    CastleBlinkTask(CastleView castle, View bView) {
        this.castle = castle;
        this.target = bView;
    }

    @Override
    public final void run() {
        ViewUtil.show(target);
        target.setAnimation(CastleView.createFadeInAnimation());

        ViewUtil.show(castle.blinkView);

        castle.blinkView.startAnimation(castle.getMoveAnimation());
    }
}
