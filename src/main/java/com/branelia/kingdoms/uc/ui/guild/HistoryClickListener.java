package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class HistoryClickListener implements View.OnClickListener {

	final WarInfoPage page;
	HistoryClickListener(WarInfoPage param) {
		page = param;
	}
	/**
	 * Opens the history for this battle: the battle load, whose ReloadCallback shows its log.
	 */
	public void onClick(View view) {
	 	page.loadBattleInfo();
	}
}
