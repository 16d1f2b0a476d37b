/*
 * Click handler for the defender's button1; like the attack handler, it starts the battle info
 * load through loadBattleInfo.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class SortieClickListener implements View.OnClickListener {

	final WarInfoPage page;
	SortieClickListener(WarInfoPage param) {
		page = param;
	}
	public void onClick(View view) {
	 	page.loadBattleInfo();
	}
}
