/*
 * Action callback that calls refresh on host.quest, reached through the UpgradeClickHandler, and
 * does nothing when that is null.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.task.ActionCallback;

final class ReloadListener
    implements ActionCallback {

    final UpgradeClickHandler handler;

    ReloadListener(final UpgradeClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onAction() {
        if (handler.host.quest != null) {
            handler.host.quest.refresh();
        }
    }
}
