/*
 * Ends the focusBuilding effect 900 ms after it starts: clears and hides the light and blink
 * views, which also drops the blink's fill-after offset, then runs the callback if one was given.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class ClearAnimationTask implements Runnable {
    final CastleView castle;
    private final ActionCallback callback;

    ClearAnimationTask(CastleView castle, ActionCallback callback) {
        this.castle = castle;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.castle.lightView.clearAnimation();
        ViewUtil.hide(this.castle.lightView);
        this.castle.blinkView.clearAnimation();
        ViewUtil.hide(this.castle.blinkView);

        if (this.callback != null)
            this.callback.onAction();
    }
}
