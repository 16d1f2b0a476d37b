/*
 * A callback whose execute() starts a new GuildBrowseInvoker on each call.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.invoker.GuildBrowseInvoker;
import com.branelia.kingdoms.uc.task.CallBack;

final class GuildBrowseCallback implements CallBack {
    final GuildPage owner;

    GuildBrowseCallback(GuildPage guildpage) {
        owner = guildpage;
    }

    @Override
    public final void execute() {
        (new GuildBrowseInvoker()).start();
    }
}
