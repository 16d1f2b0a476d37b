package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

/**
 * The refresh button of two owners: FuncListWindow refreshes through its controller; WarInfoPage
 * reloads the whole battle via BattleLoadTask rather than only redrawing.
 */
final class RefreshClickListener implements View.OnClickListener {

    final FuncListWindow owner;

    final WarInfoPage page;

    RefreshClickListener(FuncListWindow owner) {
        this.owner = owner;
        this.page = null;
    }

    RefreshClickListener(WarInfoPage warinfopage) {
        this.owner = null;
        this.page = warinfopage;
    }

    @Override
    public void onClick(View v) {
        if (page != null) {
            new BattleLoadTask(page, (byte) 0).start();
            return;
        }
        // Refreshes through the owner's controller, so owner must be non-null.
        owner.controller.refreshTopPage();

    }
}
