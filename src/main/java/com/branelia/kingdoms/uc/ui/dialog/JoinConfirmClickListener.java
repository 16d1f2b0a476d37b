/*
 * Confirm button of the join dialog: closes it and starts a guild application for the dialog's
 * guild.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.ui.adapter.ApplyGuildTask;

final class JoinConfirmClickListener implements View.OnClickListener {
    final JoinConfirmDialog dialog;

    JoinConfirmClickListener(JoinConfirmDialog owner) {
        this.dialog = owner;
    }

    public void onClick(View v) {
        dialog.dismiss();
        new ApplyGuildTask(dialog.guild).start();
    }
}
