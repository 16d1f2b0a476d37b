/*
 * Frees view backgrounds held in a list. Each view's background is detached and bitmap backgrounds
 * are recycled. Animation backgrounds are stopped and every bitmap frame is recycled. After the
 * pass the list is cleared and dropped, so a second release call does nothing.
 */
package com.branelia.kingdoms.uc.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedList;

public final class BackgroundRecycler {
    private LinkedList views;

    /**
     * A missing or already recycled bitmap is skipped, so a bitmap reached twice is not recycled
     * again.
     */
    private static void recycleBitmap(BitmapDrawable bd) {
        Bitmap bitmap = bd.getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public final void release() {
        if (views == null) {
            return;
        }

        for (Iterator itr = views.iterator(); itr.hasNext();) {
            View view = (View) itr.next();
            Drawable drawable = view.getBackground();
            if (drawable == null) {
                return;
            }
            // The background is detached before its bitmaps are recycled, so the view no longer
            // draws them.
            view.setBackgroundDrawable(null);
            if (drawable instanceof BitmapDrawable) {
                recycleBitmap((BitmapDrawable) drawable);
            } else if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();

                // Frames are walked by index, and frames that are not bitmaps are left untouched.
                int frameCount = ((AnimationDrawable) drawable).getNumberOfFrames();
                for (int i = 0; i < frameCount; i++) {
                    Drawable frame = ((AnimationDrawable) drawable).getFrame(i);
                    if (frame instanceof BitmapDrawable) {
                        recycleBitmap((BitmapDrawable) frame);
                    }
                }
            }
        }

        views.clear();
        views = null;
    }
}
