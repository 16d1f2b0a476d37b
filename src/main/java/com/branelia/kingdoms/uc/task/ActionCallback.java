package com.branelia.kingdoms.uc.task;

/**
 * A deferred action: a dialog's OK button, the end of an animation or a load, a refresh.
 * The first commit implemented it as onCall, onCallback, onConfirm, onDataChanged and onRefresh
 * too; those lines now all read onAction.
 */
public interface ActionCallback {
    void onAction();
}
