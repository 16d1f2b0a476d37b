/*
 * Builds a tappable vertical block that shows a title over an optional description. The title can
 * be set at any time before build.
 */
package com.branelia.kingdoms.uc.page;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;

/** A titled section (title over a description) that opens something on tap; build() makes its view. */
public final class SectionView {
	private final String desc;
	private final View.OnClickListener listener;
	/**
	 * Starts empty, so build still works for a section whose title was never set.
	 */
	private String title = "";

	public SectionView(String desc, View.OnClickListener listener) {
		this.desc = desc;
		this.listener = listener;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public View build() {
		LinearLayout v = new LinearLayout(AppContext.getInstance().getContext());
		v.setOrientation(LinearLayout.VERTICAL);
		TextView t = new TextView(v.getContext());
		t.setText(title);
		v.addView(t);
		// With an empty desc the block holds only the title; desc must not be null.
		if (desc.length() > 0) {
			TextView d = new TextView(v.getContext());
			d.setText(desc);
			v.addView(d);
		}
		// The listener is set on the whole layout, so a tap anywhere on the section reaches it.
		v.setOnClickListener(listener);
		return v;
	}
}
