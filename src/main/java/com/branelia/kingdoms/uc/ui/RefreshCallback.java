/*
 * Action callback that refreshes its HomePanel with the current AppContext refresh code. The code
 * is read when the action fires, not when the callback is built.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.task.ActionCallback;

final class RefreshCallback implements ActionCallback {
    private RefreshCallback(HomePanel owner) {
        this.owner = owner;
    }

    RefreshCallback(HomePanel owner, byte unused) {
        this(owner);
    }

    final HomePanel owner;

    @Override
    public final void onAction() {
        owner.refresh(AppContext.refreshCode);
    }
}
