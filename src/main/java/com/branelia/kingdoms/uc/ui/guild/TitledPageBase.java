package com.branelia.kingdoms.uc.ui.guild;

import android.widget.TextView;

import com.branelia.kingdoms.uc.widget.BasePage;

/** A page of a title (applyTitle sets it) and a subtitle line under it, both renewed on refresh. */
public abstract class TitledPageBase extends BasePage {
	private TextView subtitleView;

	protected abstract void applyTitle();

	public abstract String getSubtitle();

	@Override
	protected void initView() {
		subtitleView = new TextView(context);
		contentView.addView(subtitleView);
	}

	@Override
	public void refresh() {
		if (content != null) {
			applyTitle();
			subtitleView.setText(getSubtitle());
		}
		super.refresh();
	}
}
