/*
 * View that scrolls system messages one after another from the right edge to the left. nextItem
 * picks the next message from items in a cycle and resets the text position. onDraw draws the
 * text, moves it 2 density-scaled pixels left and schedules the next frame after 100 ms; once the
 * text has fully left the view it moves on to the next message. items is locked on each read or
 * removal because getItems also hands it out.
 */
package com.branelia.kingdoms.uc.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.SystemMessage;

import java.util.LinkedList;

public class ScrollText extends View {
    public static final String TAG = ScrollText.class.getSimpleName();

    private String text = "";

    // Index of current item, which is by now scrolling
    private int index = 0;

    // Screen position of text start & end
    private float textX = 0;
    private float endX = 0;

    private Paint paint = new Paint();

    private SystemMessage currentItem = null;

    LinkedList items = new LinkedList();

    public ScrollText(Context context) {
        super(context);
    }

    public ScrollText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollText(Context context, AttributeSet att, int defStyle) {
        super(context, att, defStyle);
    }

    final void nextItem() {
        // The paint is set up on each call: text size 20 scaled by density, bold and anti-aliased.
        paint.setColor(0xFFADD0D3);

        paint.setTextSize(20 * AppContext.density);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        synchronized (items) {
            if (items.size() == 0) {
                textX = 0;
                currentItem = null;
                return;
            }

            // The index advances with wrap-around, so with three items and index 2 the next index
            // is 0.
            index++;
            index %= items.size();
            currentItem = (SystemMessage) items.get(index);
        }

        text = currentItem.getText();

        // The run ends once the text's left edge has moved its full width past 0, which leaves the
        // text fully off screen.
        endX = -paint.measureText(text);
        textX = getWidth();

        postInvalidate();
    }

    public final void start() {
        // The first frame is posted to the view's message queue.
        post(new ScrollTextRefreshTask(this, (byte) 0));
    }

    public final LinkedList getItems() {
        return items;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing to scroll once the list has run empty
        if (currentItem == null) {
            return;
        }

        canvas.drawText(text, textX, paint.getTextSize(), paint);
        textX -= 2 * AppContext.density;

        if (textX <= endX) {
            // Show-once items are dropped from this list and from GameState.systemMsgStore after
            // one pass.
            if (currentItem.isShowOnce()) {
                synchronized (items) {
                    // index steps back so the following nextItem lands on the item that moved into
                    // the freed slot. With [A, B, C] at index 1 and B removed, index 0 advances to
                    // 1, which is C.
                    if (items.remove(currentItem)) {
                        index--;
                    }
                }
                GameState.systemMsgStore.removeMessage(currentItem);
            }
            nextItem();
        } else {
            postInvalidateDelayed(100);
        }

    }
}
