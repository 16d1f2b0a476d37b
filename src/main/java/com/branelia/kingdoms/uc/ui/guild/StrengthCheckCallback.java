/*
 * Confirm action of the stamina prompt. When currency is below the shown cost it opens the
 * recharge dialog; otherwise it starts a stamina recovery for the page's general and refreshes the
 * hero panel afterwards.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.invoker.RecoverStaminaInvoker;
import com.branelia.kingdoms.uc.ui.dialog.RechargeDialog;

final class StrengthCheckCallback implements ActionCallback {

	final SetoffPage page;
	
	private final int level;

	StrengthCheckCallback(SetoffPage page, int level) {
		this.page = page;
		this.level = level;
	}

	@Override
	public void onAction() {
		if (GameState.playerData.getCurrency() < level) {
			new RechargeDialog().show();
		} else {
			// The cost sent to the invoker is read again from the general instead of reusing
			// level.
			new RecoverStaminaInvoker(
					page.general, page.general.getRecoverCost(), new RefreshCallback(this))
					.start();
		}
	}
}
