/*
 * Moves the overlay's arrow between a base position and an offset one, one move per run. While
 * arrowShown is true it schedules another run through scheduleShow; once arrowShown is false it
 * removes the arrow. setPosition supplies the coordinates before the first run; until then all
 * four are 0.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.widget.AbsoluteLayout;

import com.branelia.kingdoms.uc.app.AppContext;

public final class OffsetLayoutRunnable implements Runnable {
	final GuideOverlay owner;
	private int x;
	private int y;
	private int offsetX;
	private int offsetY;

	protected OffsetLayoutRunnable(GuideOverlay overlay) {
		super();
		this.owner = overlay;
	}

	public final void setPosition(int x, int y, int offsetX,
			int offsetY) {
		this.x = x;
		this.y = y;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public final void run() {
		// Returns without scheduling when the arrow is gone or no longer inside the root layout,
		// which ends the cycle.
		if ((owner.arrowView == null)
				|| (owner.rootLayout.indexOfChild(owner.arrowView) == -1))
			return;

		// the arrow toggles between its base position and the offset one
		AbsoluteLayout.LayoutParams layoutParams;
		// The arrow's tag must hold a Boolean; true means the arrow is at the base position and
		// moves to the offset next.
		if ((Boolean) owner.arrowView.getTag()) {
			owner.arrowView.setTag(Boolean.valueOf(false));
			layoutParams = (AbsoluteLayout.LayoutParams) owner.arrowView
					.getLayoutParams();
			// Offsets are scaled: x 100, offsetX 10 and scale 1.5 give 115.
			layoutParams.x = (this.x + (int) (this.offsetX * AppContext.scale));
			layoutParams.y = (this.y + (int) (this.offsetY * AppContext.scale));
			owner.arrowView.setLayoutParams(layoutParams);
		} else {
			owner.arrowView.setTag(Boolean.valueOf(true));
			layoutParams = (AbsoluteLayout.LayoutParams) owner.arrowView
					.getLayoutParams();
			layoutParams.x = this.x;
			layoutParams.y = this.y;
			owner.arrowView.setLayoutParams(layoutParams);
		}
		if (owner.arrowShown)
			owner.scheduleShow();
		else if (owner.arrowView != null)
			owner.rootLayout.removeView(owner.arrowView);
	}
}
