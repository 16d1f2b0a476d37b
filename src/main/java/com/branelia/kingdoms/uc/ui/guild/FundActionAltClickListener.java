/*
 * Click handler held by FuncListWindow that opens the fund page through the app-wide AppContext
 * singleton. The owner reference is never used.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;

final class FundActionAltClickListener implements View.OnClickListener {
    final FuncListWindow owner;

    FundActionAltClickListener(FuncListWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppContext.getInstance().openFund();

    }
}
