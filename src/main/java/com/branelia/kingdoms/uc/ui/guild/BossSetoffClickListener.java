/*
 * Handles the boss button of the march confirmation. It closes the dialog, then opens the recharge
 * dialog when currency is below the stage's boss cost, and otherwise sends a boss march.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.dialog.RechargeDialog;

final class BossSetoffClickListener implements View.OnClickListener {

	final SetoffConfirmDialog dialog;
	
	private final int level;

	BossSetoffClickListener(SetoffConfirmDialog dialog, int level) {
		this.dialog = dialog;
		this.level = level;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (GameState.playerData.getCurrency() < dialog.page.town
				.getBossCost(dialog.page.selection.index)) {
			new RechargeDialog().show();
		} else {
			dialog.page.sendMarch(level, 1);
		}
	}
}
