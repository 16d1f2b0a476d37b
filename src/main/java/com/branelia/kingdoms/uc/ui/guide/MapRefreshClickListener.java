/*
 * Tap handler for the highlighted refresh view: it clicks the map's real refresh button, then
 * clicks the step's target, the overlay root, so the overlay's own click listener also runs with
 * its delay check.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;

final class MapRefreshClickListener implements View.OnClickListener {
	final MapRefreshTipStep owner;

	MapRefreshClickListener(MapRefreshTipStep step) {
		super();
		this.owner = step;
	}

	@Override
	public final void onClick(View v) {
		AppContext.getInstance().getMapHolder().getRefreshButton().performClick(); // refreshes as the button does
		owner.getTargetView().performClick();
	}
}
