package com.branelia.kingdoms.uc.view;

import android.view.View;
import android.widget.Button;

import com.branelia.kingdoms.uc.app.AppContext;

/**
 * A button for a page's title bar (the first commit's InfoPanel among others): its text is rich
 * text where it holds markup, a "#name#" token (#rmb#, #credit#...) showing that icon. Its label
 * is R.id.btnName, as a page's header label is (TroopPurchasePage.onAction shows the balance there).
 */
public class TitleButton {
	private final Button button;

	public TitleButton(String text, View.OnClickListener listener) {
		button = new Button(AppContext.getInstance().getContext());
		button.setId(com.branelia.kingdoms.uc.R.id.btnName);
		setText(text);
		button.setOnClickListener(listener);
	}

	public void setText(String text) {
		com.branelia.kingdoms.uc.util.ViewUtil.setText(button, text);
	}

	public View getView() {
		return button;
	}
}
