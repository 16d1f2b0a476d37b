/*
 * Callback that starts an AddFriendInvoker for the stored army entry each time it runs;
 * FriendNotice binds it to the add-friend button of its dialog.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.invoker.AddFriendInvoker;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.task.ActionCallback;

final class AddFriendAction implements ActionCallback {
    private ArmyInfo friend;
    final NotifyWindow owner;

    public AddFriendAction(NotifyWindow window, ArmyInfo armyInfo) {
        this.owner = window;
        this.friend = armyInfo;
    }

    @Override
    public final void onAction() {
        new AddFriendInvoker(this.friend).start();
    }
}
