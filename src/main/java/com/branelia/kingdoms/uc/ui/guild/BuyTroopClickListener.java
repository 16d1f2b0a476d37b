package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

/** 购买神兵: a main side of the battle sends more troops into it (type 1). */
final class BuyTroopClickListener implements View.OnClickListener {
	final WarInfoPage page;

	BuyTroopClickListener(WarInfoPage page) {
		this.page = page;
	}

	public void onClick(View view) {
		new TroopSendWindow().open(GameState.fiefStatus.getTroopInfo(), page.battle, page.detail, 1, "购买神兵", page.report);
	}
}
