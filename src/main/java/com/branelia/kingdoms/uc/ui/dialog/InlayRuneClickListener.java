/*
 * Guards the inlay button. An alert is shown instead of inlaying when current materials exist, or
 * when a rune is set and the stone's weight is below its requirement. Otherwise an inlay task
 * starts.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.data.CacheManager;

final class InlayRuneClickListener implements View.OnClickListener {
	final RuneInlayDialog owner;

	InlayRuneClickListener(RuneInlayDialog runeInlayDialog) {
		owner = runeInlayDialog;
	}

	@Override
	public final void onClick(View v) {
		if (owner.getCurrentMaterials().getItems().size() > 0) {
			owner.controller.alert(CacheManager.uiTextTable.getText((short) 49));
		} else if (owner.rune != null && owner.hero.getWeight() < owner.rune.getRequiredWeight()) {
			owner.controller.alert("承载力不足");
		} else {
			new InlayRuneTask(owner, (byte) 0).start();
		}
	}
}
