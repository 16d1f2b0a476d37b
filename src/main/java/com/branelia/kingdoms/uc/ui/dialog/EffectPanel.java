package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * A short full-screen effect: the image of getImageResId grows in, then the panel closes itself.
 * show() opens the panel and runs onEnter, which starts the effect with showEffect.
 */
public abstract class EffectPanel extends PopupDialog {
	private final ImageView image = new ImageView(host.getContext());

	protected abstract int getImageResId();

	protected abstract void onEnter();

	public void show() {
		image.setImageResource(getImageResId());
		showContent(image);
		onEnter();
	}

	protected void showEffect() {
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(new ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f));
		set.addAnimation(new AlphaAnimation(0f, 1f));
		set.setDuration(600);
		image.startAnimation(set);
		image.postDelayed(new Runnable() {
			public void run() {
				dismiss();
			}
		}, 1500);
	}

	@Override
	protected void onHide() {
		image.clearAnimation();
	}
}
