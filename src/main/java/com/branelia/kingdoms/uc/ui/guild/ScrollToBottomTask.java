package com.branelia.kingdoms.uc.ui.guild;

final class ScrollToBottomTask implements Runnable {
    final VoiceDonateScreen screen;
    /** The chat page's poll, the other owner; end: the list was at the bottom. */
    final GuildChatPage page;
    final boolean end;

    ScrollToBottomTask(VoiceDonateScreen screen) {
        this.screen = screen;
        this.page = null;
        this.end = true;
    }

    ScrollToBottomTask(GuildChatPage page, boolean end) {
        this.screen = null;
        this.page = page;
        this.end = end;
    }

    @Override
    public void run() {
        if (page != null) {
            // The chat follows new messages only when the reader was at the bottom.
            if (end)
                page.listView.setSelection(page.adapter.getCount() - 1);
            return;
        }
        // Posted after an adapter change; selects the last row.
        screen.listView.setSelection(screen.adapter.getCount() - 1);
    }
}
