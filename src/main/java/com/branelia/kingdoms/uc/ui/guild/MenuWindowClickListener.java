package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class MenuWindowClickListener implements View.OnClickListener {

    final FuncListWindow owner;

    MenuWindowClickListener(FuncListWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Each click creates and displays a new OptionsSearchWindow instance.
        new OptionsSearchWindow().open();
    }

}
