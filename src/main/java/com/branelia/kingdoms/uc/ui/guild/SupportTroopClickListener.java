package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

/** 支援神兵: the territory's owner, outside the battle, sends troops to it (type 4). */
final class SupportTroopClickListener implements View.OnClickListener {
	final WarInfoPage page;

	SupportTroopClickListener(WarInfoPage page) {
		this.page = page;
	}

	public void onClick(View view) {
		new TroopSendWindow().open(GameState.fiefStatus.getTroopInfo(), page.battle, page.detail, 4, "支援神兵", page.report);
	}
}
