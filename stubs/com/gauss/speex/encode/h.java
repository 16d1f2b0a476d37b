// Stand-in for the speex voice library (com.gauss.speex.encode.h, native, not on Maven Central):
// the voice player of one chat record. It is a device with no sound here: a() "plays" the file for
// the record's voice length (at least one second) and b() stops it; both run the button's
// callbacks (playRecord / stopRecord) on the UI thread as the real player does.
package com.gauss.speex.encode;

import android.os.Handler;
import android.os.Looper;

import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.ui.RecordImageButton;

import java.io.File;

public final class h {
    private final File file;
    private final RecordImageButton button;
    private final GuildChatData chatData;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = new Runnable() {
        public void run() {
            b();
        }
    };
    private boolean playing;

    public h(File file, RecordImageButton button, GuildChatData chatData) {
        this.file = file;
        this.button = button;
        this.chatData = chatData;
    }

    /** Starts playing. */
    public void a() {
        handler.post(new Runnable() {
            public void run() {
                playing = true;
                button.playRecord(chatData);
                handler.postDelayed(end, Math.max(1, chatData.getVoiceLength()) * 1000L);
            }
        });
    }

    /** Stops playing; nothing happens when it is not playing. */
    public void b() {
        handler.removeCallbacks(end);
        if (playing) {
            playing = false;
            button.stopRecord(chatData);
        }
    }

    public File getFile() {
        return file;
    }
}
