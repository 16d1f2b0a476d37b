/*
 * TroopDataLoadTask hands this callback to each ItemAnimation. When fired, it tells the purchase
 * page's adapter to redraw its rows.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.task.ActionCallback;

final class PurchaseRefreshListener
    implements ActionCallback {
    final TroopPurchasePage page;

    PurchaseRefreshListener(TroopPurchasePage tpg) {
        page = tpg;
    }

    @Override
    public final void onAction() {
        page.adapter.notifyDataSetChanged();
    }
}
