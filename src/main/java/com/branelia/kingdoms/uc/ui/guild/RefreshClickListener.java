package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

    final FuncListWindow owner;

    RefreshClickListener(FuncListWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Refreshes through the owner's controller, so owner must be non-null.
        owner.controller.refresh();

    }
}
