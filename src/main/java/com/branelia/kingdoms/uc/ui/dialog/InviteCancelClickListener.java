/*
 * Starts a cancel task for the owner panel's current invite when the cancel button is clicked.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

/**
 * 取消邀请按钮
 */
final class InviteCancelClickListener implements View.OnClickListener {
   final InviteListPanel owner;
   
    InviteCancelClickListener(InviteListPanel owner) {
        this.owner = owner;
    }
    public void onClick(View v) {
        new CancelInviteTask(owner, owner.invite).start();
    }
}
