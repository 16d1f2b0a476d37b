/*
 * Estimates the box a tip text needs, using the owner's tipText paint: the width comes from a
 * sample run of wide characters and the height from the number of 10-character lines. If the owner
 * has no tipText, both sizes stay 0.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.graphics.Paint;
import android.graphics.Rect;

final class TextSizeMeasurer {
	final GuideOverlay owner;
	private String text;
	private int textWidth;
	private int textHeight;

	public TextSizeMeasurer(GuideOverlay overlay, String text) {
		this.owner = overlay;

		this.text = text;
		if (overlay.tipText != null) {
			// sample characters used to measure the width of one line (at most 10 characters per line)
			String aaa = "一二三四五六七八九十一二三四";
			Paint textPaint = owner.tipText.getPaint();
			// Example: a 4-character text measures 5 sample characters; a 25-character text
			// measures 12 and gets 3 lines.
			if (text.length() <= 10)
				aaa = aaa.substring(0, this.text.length() + 1);
			else
				aaa = aaa.substring(0, 12);
			Rect textBound = new Rect();
			textPaint.getTextBounds(aaa, 0, aaa.length(), textBound);
			textWidth = textBound.width();
			int i = text.length() / 10 + (text.length() % 10 == 0 ? 0 : 1);
			// Only empty text gives 0 lines, and it is counted as one.
			if (i == 0)
				i = 1;
			textHeight = i * textBound.height();
		}
	}

	public final int getTextWidth() {
		return textWidth;
	}

	public final int getTextHeight() {
		return textHeight;
	}
}
