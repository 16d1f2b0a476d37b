package com.branelia.kingdoms.uc.ui;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;

/**
 * The home screen's bar, at the top of the city (ui.guild.CityView): a tip line that changes every
 * 10 s (TipsUpdater) and a view shown only while one of its animations runs. Its posted tasks run
 * only while it is active.
 */
public class HomePanel {
	final Handler handler = new Handler(Looper.getMainLooper());
	final TipsUpdater tipsUpdater = new TipsUpdater(this, (byte) 0);
	final TextView tipsView;
	final ImageView animatedView;
	private final LinearLayout view;
	private boolean active;

	public HomePanel() {
		view = new LinearLayout(AppContext.getInstance().getContext());
		view.setOrientation(LinearLayout.VERTICAL);
		tipsView = new TextView(view.getContext());
		tipsView.setTextColor(Color.WHITE);
		view.addView(tipsView);
		animatedView = new ImageView(view.getContext());
		animatedView.setVisibility(View.GONE);
		view.addView(animatedView);
	}

	final boolean isActive() {
		return active;
	}

	/** The bar, for the city to place (ui.guild.CityView: at its top). */
	public View getView() {
		return view;
	}

	public void show() {
		active = true;
		refresh(0);
	}

	/** Runs the animation on the animated view after delay milliseconds, if still active. */
	public void animate(AnimationSet animSet, long delay) {
		handler.postDelayed(new AnimationTask(this, this, animSet), delay);
	}

	final void runAnimation(AnimationSet animSet) {
		animSet.setAnimationListener(new ViewAnimationListener(this));
		animatedView.startAnimation(animSet);
	}

	/** Shows a new tip at once; code tells what changed. */
	void refresh(int code) {
		handler.removeCallbacks(tipsUpdater);
		if (active)
			handler.post(tipsUpdater);
	}
}
