/*
 * Click handler for a NotEnoughCurrencyDialog button: it dismisses that dialog, then asks the
 * dialog's controller to show the current player's user.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

final class BackToMapClickListener implements View.OnClickListener {
	final NotEnoughCurrencyDialog owner;

	BackToMapClickListener(NotEnoughCurrencyDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		this.owner.dismiss();
		this.owner.controller.showPlayer(GameState.playerData.getUser());
	}
}
