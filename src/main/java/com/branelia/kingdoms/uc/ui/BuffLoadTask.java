/*
 * Fetches buff data for a BuffPanel in the background, then asks the panel to redraw. For the
 * player's own city it refreshes the user data in GameState. For another city it stores that
 * city's guild info on the panel.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.net.ServerFacade;

final class BuffLoadTask extends BackgroundTask {
    private BuffLoadTask(BuffPanel owner) {
        this.owner = owner;
    }

    BuffLoadTask(BuffPanel owner, byte unused) {
        this(owner);
    }

    final BuffPanel owner;

    @Override
    protected final void onFail(GameException exception) {
        // The panel reads false here to pick its first empty-list tip text. It is set before
        // refreshBuffs so the redraw sees it.
        owner.loadFailed = false;
        super.onFail(exception);
        owner.refreshBuffs();
    }

    @Override
    protected final void work()
            throws GameException {
        if (owner.cityId == GameState.playerData.getUserId()) {
            GameState.updateUserData(ServerFacade.getInstance().queryUserData(1, 8));
        } else
            owner.guildInfo = ServerFacade.getInstance().queryGuildInfo(
                    owner.cityId,
                    8L);

    }

    @Override
    protected final void onSuccess() {
        // True selects the other empty-list tip text in refreshBuffs.
        owner.loadFailed = true;
        owner.refreshBuffs();
    }
}
