/*
 * Animator run over the hero light view. onFinish reveals the hero name and the tip text, then
 * slides the tip in horizontally with a 500 ms accelerating translation. The
 * SlideInAnimationListener attached to that slide shows the step's next button once it ends.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.anim.LightAnimator;

final class HeroSlideInAnimator extends LightAnimator {
	final HeroGuildStep owner;
	private final View nameView;
	private final View tipView;

	HeroSlideInAnimator(HeroGuildStep step, View view,  View nameView, View tipView) {
		super(view, (byte)0);
		this.owner = step;
		this.nameView = nameView;
		this.tipView = tipView;
	}

	@Override
	public final void onFinish() {
		ViewUtil.show(nameView);
		ViewUtil.show(tipView);
		// slide the tip in from the left edge of the screen
		TranslateAnimation animation = new TranslateAnimation(-AppContext.screenWidth, 0.0F, 0.0F, 0.0F);
		animation.setDuration(500L);
		// Accelerating, so the tip starts slowly and moves fastest as it reaches its final place.
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setAnimationListener(new SlideInAnimationListener(owner));
		tipView.startAnimation(animation);
	}
}
