/*
 * Click handler held by FuncListWindow that asks the owner's controller to restart the app.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {

    final FuncListWindow owner;

    ResetClickListener(FuncListWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.controller.restartApp();

    }
}
