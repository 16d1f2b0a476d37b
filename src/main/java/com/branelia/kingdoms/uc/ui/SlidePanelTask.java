/*
 * Base for tasks that act on a SlidePanel: run calls execute only while the owner panel is showing
 * and otherwise does nothing.
 */
package com.branelia.kingdoms.uc.ui;

abstract class SlidePanelTask
        implements Runnable {
    final SlidePanel owner;

    private SlidePanelTask(SlidePanel owner) {
        this.owner = owner;
    }

    SlidePanelTask(SlidePanel owner, byte unused) {
        this(owner);
    }

    public abstract void execute();

    @Override
    public void run() {
        if (this.owner.isShowing())
            execute();
    }
}
