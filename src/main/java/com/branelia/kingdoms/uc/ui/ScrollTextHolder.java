/*
 * In init, creates a ScrollText, adds it at the top of the contentWindow view's parent, makes the
 * systemAnnonce button open a new AnnounceWindow and starts the scrolling. getScrollText returns
 * it, null until init has run.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;

/**
 * The scrolling announcement line along the top of the game screen; its 公告 button opens the
 * announcements.
 */
public final class ScrollTextHolder extends ViewBase {
    private ScrollText scrollText;

    @Override
    protected final void init() {
        scrollText = new ScrollText(game.getContext());
        ViewGroup root = (ViewGroup) game.findViewById(R.id.contentWindow).getParent();
        // The 24 is scaled by the screen density and truncated: at density 1.5 the line is 36
        // pixels high.
        root.addView(scrollText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (24 * AppContext.density), Gravity.TOP));
        game.findViewById(R.id.systemAnnonce).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new AnnounceWindow().open();
            }
        });
        scrollText.start();
    }

    public final ScrollText getScrollText() {
        return scrollText;
    }
}
