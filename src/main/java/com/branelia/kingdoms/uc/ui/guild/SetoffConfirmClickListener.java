/*
 * Plain march button of the confirmation dialog: it closes the dialog and sends the march with
 * boss flag 0, with no currency check.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class SetoffConfirmClickListener implements View.OnClickListener {

	final SetoffConfirmDialog dialog;
	
	private final int level;

	SetoffConfirmClickListener(SetoffConfirmDialog dialog, int level) {
		this.dialog = dialog;
		this.level = level;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		dialog.page.sendMarch(level, 0);
	}
}
