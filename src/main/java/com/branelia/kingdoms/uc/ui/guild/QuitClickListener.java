/*
 * Click handler in OptionsSearchWindow that asks the owner's controller to confirm exiting.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class QuitClickListener implements View.OnClickListener {
    final OptionsSearchWindow owner;

    QuitClickListener(OptionsSearchWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.controller.confirmExit();
    }
}
