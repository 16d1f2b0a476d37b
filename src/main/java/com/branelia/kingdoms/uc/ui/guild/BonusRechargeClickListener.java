/*
 * Click handler for the bonus page's recharge header button: each click builds and shows a new
 * RechargeDialog.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.ui.dialog.RechargeDialog;

final class BonusRechargeClickListener implements View.OnClickListener {
	final BonusPage page;

	BonusRechargeClickListener(BonusPage bonuspage) {
		page = bonuspage;
	}

	@Override
	public final void onClick(View view) {
		new RechargeDialog().show();
	}
}
