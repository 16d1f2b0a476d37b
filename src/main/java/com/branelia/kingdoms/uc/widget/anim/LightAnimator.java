package com.branelia.kingdoms.uc.widget.anim;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Makes a view light up: type 0 flashes it three times, any other type fades it in once; then
 * onFinish runs.
 */
public abstract class LightAnimator implements Animation.AnimationListener {
	private final View view;
	private final byte type;

	protected LightAnimator(View view, byte type) {
		this.view = view;
		this.type = type;
	}

	public void start() {
		AlphaAnimation light = new AlphaAnimation(type == 0 ? 0.2f : 0f, 1f);
		light.setDuration(type == 0 ? 250 : 500);
		if (type == 0) {
			light.setRepeatCount(5);
			light.setRepeatMode(Animation.REVERSE);
		}
		light.setAnimationListener(this);
		view.setVisibility(View.VISIBLE);
		view.startAnimation(light);
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		onFinish();
	}

	public abstract void onFinish();
}
