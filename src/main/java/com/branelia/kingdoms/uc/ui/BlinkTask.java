package com.branelia.kingdoms.uc.ui;

/** Blinks the bar's notice icon every bar.time ms while the bar shows a notice (until reset). */
final class BlinkTask implements Runnable {
    final GuildChatBar bar;

    /** The byte argument is ignored. */
    BlinkTask(GuildChatBar bar, byte unused) {
        this.bar = bar;
    }

    @Override
    public final void run() {
        if (!bar.visible)
            return;
        bar.icon.setVisibility(bar.icon.getVisibility() == android.view.View.VISIBLE
                ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        bar.icon.postDelayed(this, bar.time);
    }
}
