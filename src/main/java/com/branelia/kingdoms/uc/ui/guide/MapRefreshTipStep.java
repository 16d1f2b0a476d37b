/*
 * Guide step that highlights the map refresh button with a tip. A tap on the highlight goes
 * through MapRefreshClickListener, which refreshes the map and then clicks the overlay root, the
 * target this step reports.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;

public final class MapRefreshTipStep extends GuideOverlay {
	private View mapRefreshButton;

	@Override
	protected void clickTarget() {
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	@Override
	protected void prepare() {
		mapRefreshButton = snapshotHighlight(AppContext.getInstance().getMapHolder().getRefreshButton());
		postTip(mapRefreshButton, 3, "点击刷新地图");	   
		// Taps earlier than 1000 ms after display are ignored by the debounce check.
		setShowDelay(1000);	
	    mapRefreshButton.setOnClickListener(new MapRefreshClickListener(this));
	}
	
	@Override
	protected GuideOverlay nextGuide() {
		return null;
	}
}
