package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class MenuWindowAltClickListener implements View.OnClickListener {

    final FuncListWindow owner;

    MenuWindowAltClickListener(FuncListWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Each click creates and displays a new OptionsSearchWindow instance.
        new OptionsSearchWindow().open();
    }
}
