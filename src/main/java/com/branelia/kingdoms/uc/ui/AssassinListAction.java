/*
 * Callback behind the button of the kill-order notice dialog that AssassinNotice builds; it opens
 * the kill-order list dialog.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.ui.dialog.KillOrderListDialog;

final class AssassinListAction implements ActionCallback {
    final AssassinNotice parent;

    AssassinListAction(AssassinNotice assassinNotice) {
        this.parent = assassinNotice;
    }

    @Override
    public final void onAction() {
        // Any page other than the main menu first returns to the main menu and refreshes it, so
        // the list opens over the main menu.
        if (AppContext.getInstance().getCurrentPage() != AppContext.getInstance().getMainMenu()) {
            AppContext.getInstance().popToMain();
            AppContext.getInstance().getMainMenu().refresh();
        }
        new KillOrderListDialog().show();
    }
}
