/*
 * Shows a loading message with two ring views that spin at once, one clockwise and one
 * counter-clockwise. setMessage fills the text, shows the content and starts both rings. dismiss
 * hides the view and stops both spins.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class LoadingDialog extends PopupDialog{
	private View loadingView;
	private TextView textView;
	private View firstRing;
	private View secondRing;
	private Animation clockwiseAnimation;
	private Animation counterClockwiseAnimation;
	
	public LoadingDialog() {
		loadingView = host.inflate(R.layout.alert_loading);
		textView = (TextView) loadingView.findViewById(R.id.text);
		firstRing = loadingView.findViewById(R.id.l2);
		secondRing = loadingView.findViewById(R.id.l3);
		// The clockwise ring turns once every 6000 ms and the counter-clockwise ring twice as
		// fast, once every 3000 ms.
		clockwiseAnimation = createRotateAnimation(6000, true);
		counterClockwiseAnimation = createRotateAnimation(3000, false);
	}
	
	/**
	 * Rotates a full turn about the view's centre, at 0.5 of its own width and height. A linear
	 * interpolator keeps the speed even, and RESTART from 0 to 360 makes the loop seamless.
	 */
	private static Animation createRotateAnimation(int duration, boolean clockwise){
		Animation a;
		if(clockwise)
			a = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		else
			a = new RotateAnimation(360, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		a.setDuration(duration);
		a.setRepeatCount(Animation.INFINITE);
		a.setRepeatMode(Animation.RESTART);
		a.setInterpolator(new LinearInterpolator());
		a.setFillAfter(true);
		return a;
	}

	public void setMessage(String text) {
		ViewUtil.show(loadingView);
		// Text longer than 16 chars is cut to 15 plus four dots: a 20-char message shows as 19
		// chars, while a 16-char one stays whole.
		if(text != null && text.length() > 16)
			text = new StringBuilder(text.substring(0, 15)).append("....").toString();
		ViewUtil.setText(textView, text);
		showContent(loadingView);
		firstRing.startAnimation(clockwiseAnimation);
		secondRing.startAnimation(counterClockwiseAnimation);
		
		// Clears any dismiss listener left on the dialog, so closing the loading view runs none.
		dialog.setOnDismissListener(null);
	}

	@Override
	protected void onHide() {
	}

	@Override
	public void dismiss() {
		ViewUtil.hide(loadingView);
		super.dismiss();
		// The animations repeat without end, so they must be cleared here or the rings keep
		// spinning while hidden.
		firstRing.clearAnimation();
		secondRing.clearAnimation();
	}
}
