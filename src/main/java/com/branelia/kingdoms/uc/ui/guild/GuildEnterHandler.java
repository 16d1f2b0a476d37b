/*
 * Callback that brings a content view back into view. When the app context has no current page, it
 * resets the context and shows the owner page's own content view. Otherwise it shows the host's
 * content view and dismisses the owner page.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.task.CallBack;
import com.branelia.kingdoms.uc.task.ViewShowTask;

final class GuildEnterHandler implements CallBack {
    final GuildPage owner;

    GuildEnterHandler(GuildPage guildpage) {
        owner = guildpage;
    }

    @Override
    public final void execute() {
        if (AppContext.getInstance().getCurrentPage() == null) {
            AppContext.getInstance().reset();
            (new ViewShowTask(owner.page.getContentView())).start();
            return;
        } else {
            (new ViewShowTask(owner.page.getHost().getContentView())).start();
            // The dismissal comes after the host view's show task starts.
            owner.page.dismiss();
            return;
        }
    }
}
