/*
 * Notification row saying a player added you as a friend. The row shows the friend's name, and
 * show opens a ConfirmDialog whose button callbacks come from FriendDetailAction, AddFriendAction
 * and FriendDismissAction.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.ui.dialog.ConfirmDialog;

final class FriendNotice implements NotifyItem {
    ArmyInfo friend;
    final NotifyWindow owner;

    public FriendNotice(NotifyWindow window, ArmyInfo armyInfo) {
        this.owner = window;
        this.friend = armyInfo;
    }

    @Override
    public final void show() {
        // When GameState.hasUnlockedItem accepts the friend, the first button gets an empty label
        // and no callback, and details go to FriendDetailAction. Otherwise the first button reads
        // 加为好友 and runs AddFriendAction, with details on FriendDismissAction.
        if (GameState.hasUnlockedItem(this.friend)) {
            new ConfirmDialog("通知", false, String.valueOf(TextUtil2.color(this.friend.getDisplayName(), "#b006cf")) + " 加你为好友了", "", null, "查看详情", new FriendDetailAction(this), "关闭", true).show();
        } else {
            new ConfirmDialog("通知", false, String.valueOf(TextUtil2.color(this.friend.getDisplayName(), "#b006cf")) + " 加你为好友了", "加为好友", new AddFriendAction(this.owner, this.friend), "查看详情", new FriendDismissAction(this), "关闭", true).show();
        }
    }

    @Override
    public final void bindView(View view) {
        ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_friend));
        // The row uses getName while the dialog uses getDisplayName, so the two texts can show
        // different names.
        ViewUtil.setText(view, R.id.msg, (Object) (String.valueOf(this.friend.getName()) + "加你为好友"));
    }
}
