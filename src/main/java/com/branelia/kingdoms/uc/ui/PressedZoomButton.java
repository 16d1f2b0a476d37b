/*
 * Each constructor registers the button as its own focus and touch listener, so both handlers
 * resize the background drawable's bounds and redraw.
 */
package com.branelia.kingdoms.uc.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

/**
 * Button that shrinks its background to 85% of its size while it is focused or
 * pressed, by adjusting the background bounds.
 */
public class PressedZoomButton extends Button implements View.OnFocusChangeListener,
        View.OnTouchListener {

    public PressedZoomButton(Context context, AttributeSet att) {
        super(context, att);
        setupListeners();
    }

    public PressedZoomButton(Context context, AttributeSet att, int defStylye) {
        super(context, att, defStylye);
        setupListeners();
    }

    private void setupListeners() {

        setOnFocusChangeListener(this);

        setOnTouchListener(this);
    }

    // Shrink the background while focused.
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Bounds are computed from the view's current size. For example, a 100 by 40 view gives an
        // inner 85 by 34 area, so the bounds become 7, 3, 92, 37.
        Drawable background = getBackground();
        if (background == null) {
            return;
        }
        int vW = v.getWidth();
        int vH = v.getHeight();

        if (hasFocus) {
            int iW = vW * 85 / 100;
            int iH = vH * 85 / 100;

            background.setBounds((vW - iW) / 2, (vH - iH) / 2, vW / 2 + iW / 2,
                    vH / 2 + iH / 2);
        } else {
            // Losing focus restores the full view bounds.
            background.setBounds(0, 0, vW, vH);
        }
        invalidate();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable background = getBackground();
        if (background == null) {
            return false;
        }
        int vW = v.getWidth();
        int vH = v.getHeight();

        switch (event.getAction()) {
        case MotionEvent.ACTION_MOVE:
            // A move keeps whatever bounds the press set.
            break;
        case MotionEvent.ACTION_DOWN:
            int iW = vW * 85 / 100;
            int iH = vH * 85 / 100;

            background.setBounds((vW - iW) / 2, (vH - iH) / 2, vW / 2 + iW / 2,
                    vH / 2 + iH / 2);
            break;
        // Up, cancel and any other action restore the full bounds.
        default:
            background.setBounds(0, 0, vW, vH);
            break;
        }

        invalidate();
        // Returning false leaves the event unconsumed, so the button's own press and click
        // handling still runs.
        return false;
    }
}
