/*
 * Image button that shows a voice chat clip as playing or idle and fetches the clip file when
 * needed. Its tag holds the GuildChatData it stands for. Clips from other users use a resource
 * animation as the image; the player's own clips use a background animation built from three
 * loaded bitmaps. Playing and stopping also update the chat data's status and the static
 * GuildChatAdapter flag, then ask the current adapter to rebind its rows.
 */
package com.branelia.kingdoms.uc.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageButton;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.model.MessageStatus;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.ui.adapter.GuildChatAdapter;

import java.io.File;

public class RecordImageButton extends ImageButton {

    private AnimationDrawable animation;

    public RecordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Touches are never consumed here, so they go on to the containing view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public final void playRecord(GuildChatData chatData) {
        // For another user's clip, the animation comes from the image resource.
        if (getTag() != null
                && getTag() instanceof GuildChatData
                && ((GuildChatData) getTag()).getUserId() != GameState.playerData.getUserId()) {
            this.setImageResource(R.drawable.play_record_animation);
            animation = (AnimationDrawable) this.getDrawable();
        } else {
            // For the player's own clip, a frame whose bitmap fails to load is skipped. Each frame
            // lasts 450 ms and the animation loops; if no bitmap loads, the animation is empty.
            animation = new AnimationDrawable();
            Bitmap pic1 = AppContext.getInstance().loadBitmap("record1.png");
            if (pic1 != null) {
                animation.addFrame(new BitmapDrawable(AppContext.getInstance().getResources(), pic1), 450);
            }
            Bitmap pic2 = AppContext.getInstance().loadBitmap("record2.png");
            if (pic2 != null) {
                animation.addFrame(new BitmapDrawable(AppContext.getInstance().getResources(), pic2), 450);
            }
            Bitmap pic3 = AppContext.getInstance().loadBitmap("record3.png");
            if (pic3 != null) {
                animation.addFrame(new BitmapDrawable(AppContext.getInstance().getResources(), pic3), 450);
            }
            animation.setOneShot(false);
            this.setBackgroundDrawable(animation);
        }
        animation.start();
        if (chatData != null) {
            // The adapter's flag and the item's status are set before notifyDataSetChanged, so
            // rebound rows see the playing state.
            GuildChatAdapter.recording = true;
            chatData.setStatus(MessageStatus.PLAYING);
            if (GuildChatAdapter.currentInstance != null) {
                GuildChatAdapter.currentInstance.notifyDataSetChanged();
            }
        }
    }

    /**
     * When the cached file for the tagged clip already exists, the status becomes DOWNLOADED and
     * the callback runs at once. Otherwise a VoiceUploadTask on a new thread receives the
     * callback. The cache directory is created first.
     */
    public final void loadRecord(ActionCallback callback) {
        File dir = new File(
                AppContext.getInstance().getFileCache().getPath(((GuildChatData) getTag()).getFileName())).getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        if (getTag() == null || !(getTag() instanceof GuildChatData)
                || new File(
                        AppContext.getInstance().getFileCache().getPath(((GuildChatData) getTag()).getFileName())).exists()) {
            // a clip playing keeps its status, so that the row bound again shows it playing
            if (((GuildChatData) getTag()).getStatus() != MessageStatus.PLAYING)
                ((GuildChatData) getTag()).setStatus(MessageStatus.DOWNLOADED);
            if (callback != null) {
                callback.onAction();
            }
        } else {
            new Thread(new VoiceUploadTask(this, callback)).start();
        }
    }

    public final void stopRecord(GuildChatData chatData) {
        // The animation to stop is read from the image drawable, and a null drawable is skipped.
        animation = (AnimationDrawable) this.getDrawable();
        if (animation != null) {
            animation.stop();
        }

        // The idle look mirrors playRecord: a resource background for other users' clips and a
        // loaded bitmap for the player's own. The background is left as it is if that bitmap fails
        // to load.
        if (getTag() != null
                && getTag() instanceof GuildChatData
                && ((GuildChatData) getTag()).getUserId() != GameState.playerData.getUserId()) {
            this.setBackgroundResource(R.drawable.record_normal);
        } else {
            Bitmap pic1 = AppContext.getInstance().loadBitmap("record_normal.png");
            if (pic1 != null) {
                this.setBackgroundDrawable(new BitmapDrawable(AppContext.getInstance().getResources(), pic1));
            }
        }
        // Clearing the image removes the animation that playRecord set for other users' clips.
        setImageDrawable(null);
        if (chatData != null) {
            // Mirrors playRecord: clears the flag, marks the item STOPPED and rebinds the rows.
            GuildChatAdapter.recording = false;
            chatData.setStatus(MessageStatus.STOPPED);
            if (GuildChatAdapter.currentInstance != null) {
                GuildChatAdapter.currentInstance.notifyDataSetChanged();
            }
        }
    }

}
