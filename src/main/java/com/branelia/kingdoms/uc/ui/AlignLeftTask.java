/*
 * Moves the outer panel's content left by the amount its frame is wider than the screen, then
 * slides the panel in.
 */
package com.branelia.kingdoms.uc.ui;

import android.widget.AbsoluteLayout;

import com.branelia.kingdoms.uc.app.AppContext;

/**
 * Runs only while the owner panel is showing (see SlidePanelTask).
 */
final class AlignLeftTask extends SlidePanelTask {
    final SlidePanel outerPanel;

    AlignLeftTask(SlidePanel owner, SlidePanel panel) {
        super(owner, (byte) 0);
        this.outerPanel = panel;
    }

    @Override
    public final void execute() {
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) this.outerPanel.content.getLayoutParams();
        // A frame 900 wide on a 480-wide screen gives x = -420; a frame narrower than the screen
        // gives a positive x.
        layoutParams.x = (-(this.outerPanel.frame.getWidth() - AppContext.screenWidth));
        this.outerPanel.content.setLayoutParams(layoutParams);
        this.outerPanel.slideIn();
    }
}
