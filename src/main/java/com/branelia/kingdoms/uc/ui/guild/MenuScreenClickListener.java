package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class MenuScreenClickListener implements View.OnClickListener {

    final FuncListWindow owner;

    MenuScreenClickListener(FuncListWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Each click builds and shows a new MenuPage.
        new MenuPage().open();
    }

}
