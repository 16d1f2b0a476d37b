/*
 * Does the actual display of a guide step. It stops if canShow fails. Otherwise it shows the root
 * layout and clears its children and click listener. It then lets prepare build the step, stamps
 * the time the debounce listeners check and attaches getClickListener to the target view.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.util.ViewUtil;

final class DelayedShowRunnable implements Runnable {
	final GuideOverlay owner;

	DelayedShowRunnable(GuideOverlay overlay) {
		super();
		owner = overlay;
	}

	@Override
	public final void run() {
		if(!owner.canShow())
			return;		
		owner.applyDimBackground();
		ViewUtil.show((View) owner.rootLayout);
		if (owner.rootLayout.getChildCount() > 0)
			owner.rootLayout.removeAllViews();
		// The root listener is cleared before prepare, so a root listener set in prepare survives
		// unless the root is also the target, which then gets getClickListener.
		owner.rootLayout.setOnClickListener(null);
		owner.arrowShown = false;
		owner.prepare();
		// Stamped after prepare, so a showDelay set there counts from this moment.
		owner.taskFlags = System.currentTimeMillis();
		View target = owner.getTargetView();
		target.setOnClickListener(owner.getClickListener());
	}
}
