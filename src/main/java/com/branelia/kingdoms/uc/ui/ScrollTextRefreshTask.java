/*
 * Replaces ScrollText's items with the current system messages while holding the list's lock,
 * leaving the list empty when the store returns null, then calls nextItem after the lock is
 * released.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.data.GameState;

final class ScrollTextRefreshTask
        implements Runnable {
    final ScrollText text;

    private ScrollTextRefreshTask(ScrollText text) {
        this.text = text;
    }

    ScrollTextRefreshTask(ScrollText text, byte unused) {
        this(text);
    }

    @Override
    public final void run() {
        synchronized (this.text.items) {
            this.text.items.clear();
            if (GameState.systemMsgStore.getMessages() != null)
                this.text.items.addAll(GameState.systemMsgStore.getMessages());
        }
        this.text.nextItem();
    }
}
