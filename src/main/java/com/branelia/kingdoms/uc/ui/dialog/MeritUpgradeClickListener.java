/*
 * Click handler for the scheme-type-1 button of UpgradeChoiceDialog: it closes the dialog, then
 * starts StoneUpgradeTask with type 1 for the dialog's hero and stone.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.task.StoneUpgradeTask;

final class MeritUpgradeClickListener implements View.OnClickListener {

    private UpgradeChoiceDialog owner;
    
    MeritUpgradeClickListener(UpgradeChoiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        new StoneUpgradeTask(1, owner.hero, owner.stone).start();
    }
}
