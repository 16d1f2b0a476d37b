/*
 * Starts a rune upgrade task from the upgrade button. When a rune is set and the stone's weight is
 * below its required weight, an alert is shown instead.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

final class UpgradeRuneClickListener implements View.OnClickListener {
	final RuneInlayDialog owner;

	UpgradeRuneClickListener(RuneInlayDialog runeInlayDialog) {
		owner = runeInlayDialog;
	}

	@Override
	public final void onClick(View v) {
		if (owner.rune != null && owner.hero.getWeight() < owner.rune.getRequiredWeight()) {
			owner.controller.alert("承载力不足");
			return;
		}
		new UpgradeRuneTask(owner, (byte) 0).start();
	}
}
