/*
 * Details-button callback: through its FriendNotice it reaches the owning window's controller and
 * shows that notice's friend.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.task.ActionCallback;

final class FriendDetailAction implements ActionCallback {
    final FriendNotice parent;

    FriendDetailAction(FriendNotice friendNotice) {
        this.parent = friendNotice;
    }

    @Override
    public final void onAction() {
        this.parent.owner.controller.showPlayer(this.parent.friend);
    }
}
