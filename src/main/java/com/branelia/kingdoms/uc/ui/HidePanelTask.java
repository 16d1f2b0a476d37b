package com.branelia.kingdoms.uc.ui;

/**
 * Calls SlidePanel.access$2300 only while the owner panel is showing.
 */
final class HidePanelTask extends GuardedTask2 {
    final SlidePanel outerPanel;

    HidePanelTask(SlidePanel owner, SlidePanel panel) {
        super(owner, (byte) 0);
        this.outerPanel = panel;
    }

    @Override
    public final void execute() {
        SlidePanel.access$2300(this.outerPanel);
    }
}
