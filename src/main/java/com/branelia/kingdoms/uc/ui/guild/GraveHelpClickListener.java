/*
 * Header-button handler for GraveReviveScreen. Each click shows a scrollable dialog titled "墓地说明",
 * and its body is text entry 902 from the cached UI text table.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.ui.dialog.ScrollTextDialog;

final class GraveHelpClickListener implements View.OnClickListener {
    final GraveReviveScreen screen;

    GraveHelpClickListener(GraveReviveScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        new ScrollTextDialog("墓地说明", CacheManager.uiTextTable.getText(902)).show();
    }

}
