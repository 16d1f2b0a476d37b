/*
 * Follows the tip slide-in of HeroGuildStep: when the slide starts it shows the tip text, and when
 * it ends it shows the next button, so that control appears only after the tip has arrived.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.animation.Animation;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class SlideInAnimationListener implements Animation.AnimationListener {
	final HeroGuildStep owner;

	SlideInAnimationListener(HeroGuildStep step) {
		super();
		this.owner = step;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		ViewUtil.showChild(owner.heroGuildView, R.id.next);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		ViewUtil.showChild(owner.heroGuildView, R.id.tipText);
	}
}
