/*
 * Closes the rune dialog when clicked, then opens a destroy-stone dialog for the same player and
 * stone.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

final class DestroyRuneClickListener implements View.OnClickListener {
	final RuneInlayDialog owner;

	DestroyRuneClickListener(RuneInlayDialog runeInlayDialog) {
		owner = runeInlayDialog;
	}

	@Override
	public final void onClick(View v) {
		owner.dismiss();
		new DestroyStoneDialog(owner.player, owner.hero).show();
	}
}
