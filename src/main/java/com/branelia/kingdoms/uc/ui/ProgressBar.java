/*
 * ImageView that draws a horizontal progress bar over its background. The image drawable supplies
 * the main bar bitmap, and an optional resource id supplies a secondary bar drawn beneath it. Each
 * bar is cropped to progress/total of its bitmap width and centred horizontally in the view. The
 * set methods store the values and request a redraw.
 */
package com.branelia.kingdoms.uc.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.branelia.kingdoms.uc.app.AppContext;

public class ProgressBar extends ImageView {

    private int progress = 0;
    private int secondaryProgress = 0;
    private int total = 100;
    private Rect progressSrcRect = new Rect(), progressDstRect = new Rect(),
            secondarySrcRect = new Rect(), secondaryDstRect = new Rect();
    private int progressOffset = 0, secondaryOffset = 0;
    /**
     * Any id that is not positive, including the initial -1, disables the secondary bar.
     */
    private int secondaryResId = -1;

    public ProgressBar(Context context) {
        super(context);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Progress is clamped to 0..total before drawing, and a negative total is reset to 100.
        if (progress < 0) {
            progress = 0;
        }

        if (progress > total) {
            progress = total;
        }

        if (total < 0) {
            total = 100;
        }

        // Without a background, before layout, or with a total of zero, nothing more is drawn;
        // this also keeps the divisions below from dividing by zero.
        if (getBackground() == null || getWidth() == 0 || getHeight() == 0 || total == 0)
            return;

        getBackground().draw(canvas);

        // 画次进度条底图
        if (secondaryResId > 0) {
            // The secondary bar is looked up by id on every draw, and the cast requires a bitmap
            // drawable.
            BitmapDrawable secondaryDrawable = (BitmapDrawable) AppContext.getInstance().getDrawableById(secondaryResId);
            if (secondaryDrawable != null) {
                // For example, a 200-wide view and a 160-wide bar give an offset of 20. With
                // secondaryProgress 30 of 100 the bar then covers 20 to 68.
                secondaryOffset = (getWidth() - secondaryDrawable.getIntrinsicWidth()) / 2;
                secondarySrcRect.set(0,
                        0,
                        secondaryDrawable.getBitmap().getWidth() * secondaryProgress / total,
                        secondaryDrawable.getBitmap().getHeight());
                secondaryDstRect.set(secondaryOffset,
                        0,
                        (secondaryDrawable.getIntrinsicWidth() * secondaryProgress / total)
                                + secondaryOffset,
                        secondaryDrawable.getIntrinsicHeight());
                canvas.drawBitmap(secondaryDrawable.getBitmap(),
                        secondarySrcRect,
                        secondaryDstRect,
                        null);
            }
        }
        // 画主进度条
        BitmapDrawable drawablePro = (BitmapDrawable) getDrawable();
        // Cropping works as for the secondary bar: the source width is the bitmap width times
        // progress over total, and the destination width is the intrinsic width scaled the same
        // way. The image drawable must be a BitmapDrawable.
        progressOffset = (getWidth() - drawablePro.getIntrinsicWidth()) / 2;
        progressSrcRect.set(0, 0, drawablePro.getBitmap().getWidth() * progress
                / total, drawablePro
                .getBitmap().getHeight());
        progressDstRect.set(progressOffset,
                0,
                (drawablePro.getIntrinsicWidth() * progress / total) + progressOffset,
                drawablePro.getIntrinsicHeight());

        canvas.drawBitmap(drawablePro.getBitmap(), progressSrcRect, progressDstRect, null);
    }

    public void set(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void set(int progress, int total) {
        this.progress = progress;
        this.total = total;
        invalidate();
    }

    /**
     * The secondary values are stored first, so the redraw triggered by set(progress, total)
     * already uses them.
     */
    public void set(int progress, int total, int secondaryProgress, int secondaryProgressResId) {
        this.secondaryProgress = secondaryProgress;
        this.secondaryResId = secondaryProgressResId;
        set(progress, total);
    }

    public void setTotal(int total) {
        this.total = total;
        invalidate();
    }

}
