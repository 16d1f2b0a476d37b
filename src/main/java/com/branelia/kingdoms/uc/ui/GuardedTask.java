/*
 * Base for runnables tied to a HomePanel. run calls the subclass's execute only while that panel
 * reports itself active, and otherwise does nothing.
 */
package com.branelia.kingdoms.uc.ui;

abstract class GuardedTask implements Runnable {
    private GuardedTask(HomePanel owner) {
        this.owner = owner;
    }

    GuardedTask(HomePanel owner, byte unused) {
        this(owner);
    }

    final HomePanel owner;

    @Override
    public void run() {
        if (owner.isActive()) {
            execute();
        }
    }

    public abstract void execute();
}
