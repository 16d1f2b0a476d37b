/*
 * Start-frame click handler on the troop purchase page; each click starts a new TroopDataLoadTask
 * for that page.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class TroopPurchaseClickListener
    implements View.OnClickListener {
    final TroopPurchasePage page;

    TroopPurchaseClickListener(TroopPurchasePage tpp) {
        page = tpp;
    }

    @Override
    public final void onClick(View view) {
        (new TroopDataLoadTask(page, (byte)0)).start();
    }
}
