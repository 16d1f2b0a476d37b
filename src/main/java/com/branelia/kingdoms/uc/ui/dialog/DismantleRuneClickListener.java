/*
 * Closes the rune dialog when clicked, then opens a dismantle-stone dialog for the same player and
 * stone.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

final class DismantleRuneClickListener implements View.OnClickListener {
	final RuneInlayDialog owner;

	DismantleRuneClickListener(RuneInlayDialog runeInlayDialog) {
		owner = runeInlayDialog;
	}

	@Override
	public final void onClick(View v) {
		owner.dismiss();
		new DismantleStoneDialog(owner.player, owner.hero).show();
	}
}
