/*
 * Captures arrow placement values and a label at construction and, when run, passes them unchanged
 * to GuideOverlay.showArrow for the owning overlay, so drawing the arrow can be deferred by
 * posting this runnable.
 */
package com.branelia.kingdoms.uc.ui.guide;

final class ArgsRunnable implements Runnable {
	final GuideOverlay owner;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final int padLeft;
	private final int padTop;
	private final int padRight;
	private final String text;

	ArgsRunnable(GuideOverlay overlay, int x, int y,
			int width, int height, int padLeft, int padTop,
			int padRight, String text) {
		super();
		this.owner = overlay;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.padLeft = padLeft;
		this.padTop = padTop;
		this.padRight = padRight;
		this.text = text;
	}

	@Override
	public final void run() {
		GuideOverlay.showArrow(owner, x, y, width, height,
				padLeft, padTop, padRight, text);
	}
}
