package com.branelia.kingdoms.uc.ui;

/**
 * Refreshes the panel, only while the owner panel is showing.
 */
final class RefreshPanelTask extends SlidePanelTask {
    final SlidePanel outerPanel;

    RefreshPanelTask(SlidePanel owner, SlidePanel panel) {
        super(owner, (byte) 0);
        this.outerPanel = panel;
    }

    @Override
    public final void execute() {
        this.outerPanel.refresh();
    }
}
