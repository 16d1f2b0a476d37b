/*
 * Click listener that ends a guide step without calling its clickTarget. Taps are ignored until
 * showDelay milliseconds have passed since taskFlags was stamped, and only the first accepted tap
 * calls onShow, removes the guide views and moves on with showNext.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

final class ClickDebounceListener implements View.OnClickListener {
	private boolean clicked;
	final GuideOverlay owner;

	ClickDebounceListener(GuideOverlay overlay) {
		super();
		owner = overlay;
		clicked = false;
	}

	@Override
	public final void onClick(View v) {
		if (System.currentTimeMillis() - owner.taskFlags >= owner.showDelay) {
			if (clicked)
				return;
			clicked = true;
			owner.arrowShown = false;
			owner.onShow();
			GuideOverlay.removeGuideViews(owner);
			owner.showNext();

		}
	}
}
