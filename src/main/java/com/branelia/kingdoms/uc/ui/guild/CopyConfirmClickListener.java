/*
 * Confirm button of the entry-cost dialog. It closes the dialog and passes the gold amount to
 * launchSetoff, first opening the recharge dialog when a gold charge applies and currency is
 * short.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.dialog.RechargeDialog;

final class CopyConfirmClickListener implements View.OnClickListener {

	final CopyConfirmDialog dialog;
	
	private final boolean confirm;
	
	private final int level;

	CopyConfirmClickListener(CopyConfirmDialog dialog, boolean confirm, int level) {
		this.dialog = dialog;
		this.confirm = confirm;
		this.level = level;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		if (confirm && GameState.playerData.getCurrency() < level) {
			new RechargeDialog().show();
		} else {
			dialog.page.launchSetoff(level);
		}
	}
}
