/*
 * Accepts one tap per instance, and only once showDelay milliseconds have passed since taskFlags,
 * the time DelayedShowRunnable stamps after prepare.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

public final class DebouncedClickListener implements View.OnClickListener {
	private boolean clicked;
	final GuideOverlay owner;

	protected DebouncedClickListener(GuideOverlay overlay) {
		super();
		this.owner = overlay;
		this.clicked = false;
	}

	@Override
	public final void onClick(View v) {
		// Example: with showDelay 4000, a tap 2500 ms after the stamp is dropped without setting
		// clicked, so a later tap still counts.
		if (System.currentTimeMillis() - owner.taskFlags >= owner.showDelay
				&& !clicked) {
			clicked = true;
			owner.arrowShown = false;
			// The step's own action runs before onShow, removeGuideViews and showNext.
			owner.clickTarget();
			owner.onShow();
			GuideOverlay.removeGuideViews(owner);
			owner.showNext();
		}
	}
}
