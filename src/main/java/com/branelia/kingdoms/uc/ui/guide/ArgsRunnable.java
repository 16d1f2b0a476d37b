package com.branelia.kingdoms.uc.ui.guide;

/**
 * Holds showArrow's arguments so the call can run later; all values are fixed at construction.
 */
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

	ArgsRunnable(GuideOverlay paramGuideOverlay, int paramInt1, int paramInt2,
			int paramInt3, int paramInt4, int paramInt5, int paramInt6,
			int paramInt7, String paramString) {
		super();
		this.owner = paramGuideOverlay;
		this.x = paramInt1;
		this.y = paramInt2;
		this.width = paramInt3;
		this.height = paramInt4;
		this.padLeft = paramInt5;
		this.padTop = paramInt6;
		this.padRight = paramInt7;
		this.text = paramString;
	}

	@Override
	public final void run() {
		GuideOverlay.showArrow(owner, x, y, width, height,
				padLeft, padTop, padRight, text);
	}
}
