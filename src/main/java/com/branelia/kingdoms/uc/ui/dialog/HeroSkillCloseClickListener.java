/*
 * Only dismisses the owning hero skill dialog when its close button is clicked.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

final class HeroSkillCloseClickListener implements View.OnClickListener {
	final HeroSkillDialog owner;

	HeroSkillCloseClickListener(HeroSkillDialog heroSkillDialog) {
		owner = heroSkillDialog;
	}

	@Override
	public final void onClick(View v) {
		owner.dismiss();
	}
}
