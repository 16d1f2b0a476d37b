package com.branelia.kingdoms.uc.ui;

/**
 * Hides the panel, only while the owner panel is showing.
 */
final class HidePanelTask extends SlidePanelTask {
    final SlidePanel outerPanel;

    HidePanelTask(SlidePanel owner, SlidePanel panel) {
        super(owner, (byte) 0);
        this.outerPanel = panel;
    }

    @Override
    public final void execute() {
        this.outerPanel.hide();
    }
}
