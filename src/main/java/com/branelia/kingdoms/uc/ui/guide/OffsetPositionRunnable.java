/*
 * Defers placing an arrow at a view. When run, it reads the view's position in the window and its
 * size and passes them, with the fixed x offset and label, to postArrow; the y offset and extra
 * width are always 0.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

final class OffsetPositionRunnable implements Runnable {
	final GuideOverlay owner;
	private final View view;
	private final int xOffset;
	private final int yOffset;
	private final int extraWidth;
	private final String label;

	OffsetPositionRunnable(GuideOverlay overlay, View view,
			int xOffset, String label) {
		super();
		this.owner = overlay;
		this.view = view;
		this.xOffset = xOffset;
		this.yOffset = 0;
		this.extraWidth = 0;
		this.label = label;
	}

	@Override
	public final void run() {
		int[] arrayOfInt = new int[2];
		// Read when run, not when built, so the values reflect any layout done in between.
		view.getLocationInWindow(arrayOfInt);
		int i = arrayOfInt[0];
		int j = arrayOfInt[1];
		owner.postArrow(i, j, view.getWidth(),
				view.getHeight(), xOffset, yOffset, extraWidth, label);
	}
}
