/*
 * Enters the guild: each execute call starts a fresh GuildEntryInvoker, and the constructor keeps
 * the asking GuildPage in owner.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.invoker.GuildEntryInvoker;
import com.branelia.kingdoms.uc.task.CallBack;

final class GuildEnterCallback implements CallBack {
    final GuildPage owner;

    GuildEnterCallback(GuildPage guildpage) {
        owner = guildpage;
    }

    @Override
    public final void execute() {
        (new GuildEntryInvoker()).start();
    }
}
