/*
 * Runs after a stamina recovery and redraws the setoff page's hero panel, skipping the redraw when
 * no panel exists yet.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.task.ActionCallback;

final class RefreshCallback implements ActionCallback {

	final StrengthCheckCallback callback;
	
	RefreshCallback(StrengthCheckCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onAction() {
		if (callback.page.panel != null) {
			callback.page.panel.refresh();
		}
	}
}
