package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class MenuScreenAltClickListener implements View.OnClickListener {

    final FuncListWindow owner;

    MenuScreenAltClickListener(FuncListWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Each click builds and shows a new MenuPage instance, independent of owner.
        new MenuPage().open();
    }

}
