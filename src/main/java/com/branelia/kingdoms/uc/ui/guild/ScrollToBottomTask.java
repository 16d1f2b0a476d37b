package com.branelia.kingdoms.uc.ui.guild;

import java.util.List;

final class ScrollToBottomTask implements Runnable {
    final VoiceDonateScreen screen;
    /** The chat page's poll, the other owner; added: the new messages it polled. */
    final GuildChatPage page;
    final List added;

    ScrollToBottomTask(VoiceDonateScreen screen) {
        this.screen = screen;
        this.page = null;
        this.added = null;
    }

    ScrollToBottomTask(GuildChatPage page, List added) {
        this.screen = null;
        this.page = page;
        this.added = added;
    }

    @Override
    public void run() {
        if (page != null) {
            // The list counts as at the bottom when at most two rows lie past the last visible
            // one. The chat follows new messages only when the reader was at the bottom.
            boolean end = page.adapter.getCount() <= page.listView.getLastVisiblePosition() + 2;
            page.adapter.addItems(added);
            page.adapter.notifyDataSetChanged();
            if (end)
                page.listView.setSelection(page.adapter.getCount() - 1);
            return;
        }
        // Posted after an adapter change; selects the last row.
        screen.listView.setSelection(screen.adapter.getCount() - 1);
    }
}
