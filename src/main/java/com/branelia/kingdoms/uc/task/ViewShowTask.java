package com.branelia.kingdoms.uc.task;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.branelia.kingdoms.uc.app.AppContext;

/** Shows a view again on the UI thread: visible, in front, fading in. */
public final class ViewShowTask implements Runnable {
	private final View view;

	public ViewShowTask(View view) {
		this.view = view;
	}

	public void start() {
		AppContext.getInstance().post(this);
	}

	public void run() {
		if (view == null)
			return;
		view.setVisibility(View.VISIBLE);
		view.bringToFront();
		AlphaAnimation fade = new AlphaAnimation(0f, 1f);
		fade.setDuration(300);
		view.startAnimation(fade);
	}
}
