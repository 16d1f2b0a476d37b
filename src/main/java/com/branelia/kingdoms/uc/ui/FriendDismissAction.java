/*
 * Callback with the same body as FriendDetailAction: it shows the notice's friend through the
 * window's controller and does nothing else.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.task.ActionCallback;

final class FriendDismissAction implements ActionCallback {
    final FriendNotice parent;

    FriendDismissAction(FriendNotice friendNotice) {
        this.parent = friendNotice;
    }

    @Override
    public final void onAction() {
        this.parent.owner.controller.showPlayer(this.parent.friend);
    }
}
