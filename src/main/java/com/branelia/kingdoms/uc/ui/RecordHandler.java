package com.branelia.kingdoms.uc.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.GuildChatData;

/**
 * GuildChatBar's playback: message 1 (obj: the record button, tagged with its GuildChatData) plays
 * that record's voice file through a new player, registered as the controller's current one.
 * Other codes are ignored.
 */
final class RecordHandler extends Handler {
    final GuildChatBar bar;

    RecordHandler(GuildChatBar bar, Looper looper) {
        super(looper);
        this.bar = bar;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1)
            return;
        RecordImageButton button = (RecordImageButton) msg.obj;
        GuildChatData chatData = (GuildChatData) button.getTag();
        com.gauss.speex.encode.h player = new com.gauss.speex.encode.h(
                AppContext.getInstance().getFileCache().getFile(chatData.getFileName()), button, chatData);
        AppContext.getInstance().setVoicePlayer(player);
        player.a();
    }
}
