/*
 * Handles the buy button of a NotEnoughItemDialog by dismissing the dialog first and then opening
 * the shop through its controller.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

final class GoBuyItemClickListener implements View.OnClickListener {
	final NotEnoughItemDialog owner;

	GoBuyItemClickListener(NotEnoughItemDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		this.owner.dismiss();
		this.owner.controller.openShop();
	}
}
