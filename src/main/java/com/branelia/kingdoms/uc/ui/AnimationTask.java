/*
 * Runs an animation set on a given home panel, but only while the owning panel is still active,
 * through GuardedTask's run check.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.animation.AnimationSet;

final class AnimationTask extends GuardedTask {
    final HomePanel panel;
    private final AnimationSet animSet;

    AnimationTask(HomePanel owner, HomePanel panel, AnimationSet animSet) {
        super(owner, (byte) 0);
        this.panel = panel;
        this.animSet = animSet;
    }

    @Override
    public final void execute() {
        panel.runAnimation(animSet);
    }
}
