package com.branelia.kingdoms.uc.ui.guide;

import android.view.animation.Animation;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class SlideInAnimationListener implements Animation.AnimationListener {
	final HeroGuildStep owner;

	SlideInAnimationListener(HeroGuildStep paramHeroGuildStep) {
		super();
		this.owner = paramHeroGuildStep;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The next control appears only once the tip has finished sliding in.
		ViewUtil.showChild(owner.heroGuildView, R.id.next);
	}

	@Override
	public final void onAnimationRepeat(Animation paramAnimation) {
	}

	@Override
	public final void onAnimationStart(Animation paramAnimation) {
		// tipText is made visible as soon as the slide starts.
		ViewUtil.showChild(owner.heroGuildView, R.id.tipText);
	}
}
