package com.branelia.kingdoms.uc.anim.effect;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/** A result frame that pops up: play() shows it, growing and fading in from its centre. */
public final class ResultPanel {
	private final View frame;

	public ResultPanel(View frame) {
		this.frame = frame;
	}

	public void play() {
		AnimationSet pop = new AnimationSet(true);
		pop.addAnimation(new ScaleAnimation(0.3f, 1f, 0.3f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
		pop.addAnimation(new AlphaAnimation(0f, 1f));
		pop.setDuration(400);
		frame.setVisibility(View.VISIBLE);
		frame.startAnimation(pop);
	}
}
