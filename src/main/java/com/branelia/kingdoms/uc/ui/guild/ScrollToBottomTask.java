package com.branelia.kingdoms.uc.ui.guild;

final class ScrollToBottomTask implements Runnable {
    final VoiceDonateScreen screen;

    ScrollToBottomTask(VoiceDonateScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // Posted after an adapter change; selects the last row.
        screen.listView.setSelection(screen.adapter.getCount() - 1);
    }
}
