/*
 * Click handler for button1 when the viewer takes no side; it asks the page controller to show the
 * history of the page's battle.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class HistoryClickListener implements View.OnClickListener {

	final WarInfoPage page;
	HistoryClickListener(WarInfoPage param) {
		page = param;
	}
	public void onClick(View view) {
	 	page.controller.showHistory(page.battle);
	}
}
