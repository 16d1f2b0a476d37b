/*
 * Uploads the voice clip of the GuildChatData stored as the button's tag and records the outcome
 * on that message. The status is set to SENDING, then the cached voice file for the message's
 * voice key is posted to the voice upload path under AppContext.serverUrl together with the clip
 * length, the player's user id and the key. A true result marks the message SENT; a GameException
 * marks it FAILED and still runs the listener if one is set.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.model.MessageStatus;
import com.branelia.kingdoms.uc.net.HttpUtil;
import com.branelia.kingdoms.uc.task.ActionCallback;

final class VoiceUploadTask
        implements Runnable {
    final RecordImageButton button;
    private final ActionCallback listener;

    VoiceUploadTask(RecordImageButton button, ActionCallback listener) {
        this.button = button;
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            ((GuildChatData) this.button.getTag()).setStatus(MessageStatus.SENDING);
            // Each argument comes from a fresh read of the button's tag, so the tag has to stay on
            // the same message for the whole upload.
            boolean uploaded = HttpUtil.upload(new StringBuilder(String.valueOf(AppContext.serverUrl)).append("/xchat/voice").toString(), AppContext.getInstance().getFileCache().getVoice(((GuildChatData) button.getTag()).getVoiceKey()), ((GuildChatData) this.button.getTag()).getVoiceLength(), GameState.playerData.getUserId(), ((GuildChatData) this.button.getTag()).getVoiceKey());
            // If upload returns false, the status becomes FAILED and the listener is still called.
            ((GuildChatData) this.button.getTag()).setStatus(uploaded ? MessageStatus.SENT : MessageStatus.FAILED);
            if (this.listener != null)
                this.listener.onAction();
        } catch (GameException e) {
            ((GuildChatData) this.button.getTag()).setStatus(MessageStatus.FAILED);
            if (this.listener != null)
                this.listener.onAction();
        }
    }
}
