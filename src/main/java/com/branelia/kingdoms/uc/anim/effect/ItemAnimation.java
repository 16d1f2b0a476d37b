package com.branelia.kingdoms.uc.anim.effect;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.branelia.kingdoms.uc.task.ActionCallback;

/**
 * Moves a view from one screen point to another (each int[2] as getLocationOnScreen gives it)
 * and back to its place, then runs the callback.
 */
public final class ItemAnimation implements Animation.AnimationListener {
	private final View view;
	private final int[] from, to;
	private final ActionCallback callback;

	public ItemAnimation(View view, int[] from, int[] to, ActionCallback callback) {
		this.view = view;
		this.from = from;
		this.to = to;
		this.callback = callback;
	}

	public void start() {
		TranslateAnimation move = new TranslateAnimation(0, to[0] - from[0], 0, to[1] - from[1]);
		move.setDuration(500);
		move.setAnimationListener(this);
		view.startAnimation(move);
	}

	public void onAnimationStart(Animation animation) {
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationEnd(Animation animation) {
		if (callback != null)
			callback.onAction();
	}
}
