package com.branelia.kingdoms.uc.combat.anim;

import android.view.View;
import android.view.animation.Animation;

/** An army's frame turning to face the other side, ending x pixels along; it stays. */
public class FlipAnimation extends BattleAnimation {
	private final int x;

	public FlipAnimation(View frame, Animation animation, int x) {
		super(frame, animation, true);
		this.x = x;
	}

	@Override
	public void onAnimationEnd(Animation a) {
		view.setTranslationX(view.getTranslationX() + x);
		super.onAnimationEnd(a);
	}
}
