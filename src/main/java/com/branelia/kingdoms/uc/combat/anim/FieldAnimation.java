package com.branelia.kingdoms.uc.combat.anim;

import android.view.View;
import android.view.animation.Animation;

/** The whole field coming in; the skip button shows once it is in. */
public class FieldAnimation extends BattleAnimation {
	private final View skipButton;

	public FieldAnimation(View skipButton, View field, Animation animation) {
		super(field, animation, true);
		this.skipButton = skipButton;
	}

	@Override
	public void onAnimationEnd(Animation a) {
		skipButton.setVisibility(View.VISIBLE);
		super.onAnimationEnd(a);
	}
}
