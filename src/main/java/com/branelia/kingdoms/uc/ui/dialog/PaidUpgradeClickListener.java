/*
 * Click handler for the scheme-type-2 button of UpgradeChoiceDialog: it closes the dialog, then
 * starts StoneUpgradeTask with type 2 for its hero and stone.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.task.StoneUpgradeTask;

final class PaidUpgradeClickListener implements View.OnClickListener {

	private UpgradeChoiceDialog owner;
	
	PaidUpgradeClickListener(UpgradeChoiceDialog owner) {
	    this.owner = owner;
	}

	@Override
	public void onClick(View v) {
	    owner.dismiss();
		new StoneUpgradeTask(2, owner.hero, owner.stone).start();
	}

}
