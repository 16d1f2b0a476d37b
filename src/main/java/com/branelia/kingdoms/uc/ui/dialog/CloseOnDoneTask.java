/*
 * Runs the base user action for the given army info and closes the guild panel before the base
 * success handling runs.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.ui.guild.GuildPanel;
import com.branelia.kingdoms.uc.thread.UserActionTask;

final class CloseOnDoneTask extends UserActionTask {
    final GuildPanel owner;

    public CloseOnDoneTask(GuildPanel owner, ArmyInfo owner2) {
        super(owner2);
        this.owner = owner;
    }

    protected void onSuccess() {
        owner.dismiss();
        super.onSuccess();
    }
}
