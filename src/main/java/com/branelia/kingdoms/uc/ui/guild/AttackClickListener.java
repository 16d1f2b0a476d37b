/*
 * Click handler for the attacker's button1; it starts the battle info load through the page's
 * loadBattleInfo.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

// 发动进攻
final class AttackClickListener implements View.OnClickListener {

	final WarInfoPage page;
	AttackClickListener(WarInfoPage param) {
		page = param;
	}
	public void onClick(View view) {
	 	page.loadBattleInfo();
	}
}
