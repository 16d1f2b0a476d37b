package com.branelia.kingdoms.uc.view;

import android.view.View;
import android.widget.Button;

import com.branelia.kingdoms.uc.app.AppContext;

/** A button for a page's title bar. */
public class TitleButton {
	private final Button button;

	public TitleButton(String text, View.OnClickListener listener) {
		button = new Button(AppContext.getInstance().getContext());
		button.setText(text);
		button.setOnClickListener(listener);
	}

	public void setText(String text) {
		button.setText(text);
	}

	public View getView() {
		return button;
	}
}
