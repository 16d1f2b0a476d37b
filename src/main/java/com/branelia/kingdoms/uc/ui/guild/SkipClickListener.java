package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

/** The battle's skip button: stops the animation at once. */
final class SkipClickListener implements View.OnClickListener {
	final CombatFieldView view;

	SkipClickListener(CombatFieldView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.skipAnimation();
	}
}
