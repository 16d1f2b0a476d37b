/*
 * Ties the home panel's animated view to an animation. The view is shown when the animation starts
 * and hidden when it ends, so it is visible only while the animation runs; repeats change nothing.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.uc.util.ViewUtil;

final class ViewAnimationListener implements Animation.AnimationListener {
    ViewAnimationListener(HomePanel owner) {
        this.owner = owner;
    }

    final HomePanel owner;

    @Override
    public final void onAnimationEnd(android.view.animation.Animation animation) {
        ViewUtil.hide((View) owner.animatedView);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        ViewUtil.show((View) owner.animatedView);
    }
}
