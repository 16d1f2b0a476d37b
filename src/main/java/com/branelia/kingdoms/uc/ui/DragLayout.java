/*
 * Turns raw touches on an absolute layout into three optional callbacks: touch-down with
 * coordinates, horizontal drag deltas, and a click on a release without dragging. lastX and
 * dragged carry state through one gesture and are reset on each ACTION_DOWN.
 */
package com.branelia.kingdoms.uc.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;

/**
 * The castle's layout: a touch reports where it went down, each horizontal drag step as an
 * increment, and a touch released without dragging as a click.
 */
public final class DragLayout extends AbsoluteLayout {
    private ClickListener onClick;
    private MoveListener onMove;
    private TouchDownListener onTouchDown;
    private float lastX;
    private boolean dragged;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClick(ClickListener l) {
        onClick = l;
    }

    public void setOnMove(MoveListener l) {
        onMove = l;
    }

    public void setOnTouchDown(TouchDownListener l) {
        onTouchDown = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
        case MotionEvent.ACTION_DOWN:
            lastX = e.getX();
            dragged = false;
            if (onTouchDown != null)
                onTouchDown.onTouchDown(e.getX(), e.getY());
            // Returning true on down keeps the gesture's later move and up events coming to this
            // view.
            return true;
        case MotionEvent.ACTION_MOVE:
            float dx = e.getX() - lastX;
            // A drag begins only once the finger is more than 8 pixels from lastX; after that
            // every move reports. Example: down at x=100, move to 105 gives dx 5 and nothing; 110
            // gives dx 10, so the drag starts and 10 is reported; 112 then reports 2.
            if (dragged || Math.abs(dx) > 8) {
                dragged = true;
                lastX = e.getX();
                if (onMove != null)
                    onMove.onMove(dx);
            }
            return true;
        case MotionEvent.ACTION_UP:
            if (!dragged && onClick != null)
                onClick.onClick();
            return true;
        }
        // Other actions, such as cancel, go to the default handling, and dragged keeps its value
        // until the next down.
        return super.onTouchEvent(e);
    }
}
