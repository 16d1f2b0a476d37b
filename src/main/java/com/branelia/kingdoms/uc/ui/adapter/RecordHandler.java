/*
 * Handler for the delayed message from RecordToggleCallback. For what 1 it builds a
 * com.gauss.speex.encode.h from the cached file named by the content, the row's record button and
 * the data. It stores that object as AppContext's voice player, calls a() on it and saves the row
 * in recordingView.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.ui.RecordImageButton;

final class RecordHandler extends Handler {
	final GuildChatAdapter adapter;

	public RecordHandler(GuildChatAdapter adapter, Looper looper) {
		super(looper);
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// currentInstance is set on every message, whatever its what value.
		GuildChatAdapter.currentInstance = adapter;
		switch (msg.what) {
		case 1:
			// The bundle key must match the one RecordToggleCallback writes.
			GuildChatData chatData = (GuildChatData) msg.getData()
					.getParcelable("chatDate");

			com.gauss.speex.encode.h recorder = new com.gauss.speex.encode.h(
					AppContext.getInstance().getFileCache().getFile(chatData.getContent()),
					(RecordImageButton) ((View) msg.obj)
							.findViewById(R.id.record), chatData);
			AppContext.getInstance().setVoicePlayer(recorder);
			recorder.a();
			adapter.recordingView = (View) msg.obj;
			break;
		}
	}
}
