package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

/** 购买神兵: a main side of the battle buys divine troops for it, on its war report (TroopPurchasePage). */
final class BuyTroopClickListener implements View.OnClickListener {
	final WarInfoPage page;

	BuyTroopClickListener(WarInfoPage page) {
		this.page = page;
	}

	public void onClick(View view) {
		new TroopPurchasePage().setInfo(page.detail.getReport());
	}
}
