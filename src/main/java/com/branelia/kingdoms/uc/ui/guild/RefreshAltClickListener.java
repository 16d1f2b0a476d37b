/*
 * Click handler held by FuncListWindow that asks the owner's controller to refresh the top page.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class RefreshAltClickListener implements View.OnClickListener {

    final FuncListWindow owner;

    RefreshAltClickListener(FuncListWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.controller.refreshTopPage();

    }
}
