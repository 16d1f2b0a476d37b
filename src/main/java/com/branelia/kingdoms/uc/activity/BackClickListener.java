package com.branelia.kingdoms.uc.activity;

import android.view.View;

/** The back button: the same as the device's back key. */
final class BackClickListener implements View.OnClickListener {
	private final MainActivity activity;

	BackClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.handleBack();
	}
}
