/*
 * Callback that ChatItemClickListener gives to a row's record button. onAction either calls b() on
 * the current voice player or schedules RecordHandler for the clicked row.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.task.ActionCallback;

final class RecordToggleCallback implements ActionCallback {
	final ChatItemClickListener parent;
	private final View view;

	RecordToggleCallback(ChatItemClickListener parent, View view) {
		this.parent = parent;
		this.view = view;
	}

	@Override
	public final void onAction() {
		com.gauss.speex.encode.h recorder = AppContext.getInstance()
				.getVoicePlayer();
		// When the row matches recordingView, a voice player exists and the static recording flag
		// is set, only b() is called and nothing is scheduled.
		if (parent.adapter.recordingView == view && recorder != null
				&& GuildChatAdapter.recording)
			recorder.b();
		else {
			if (recorder != null)
				recorder.b();
			if (parent.adapter.recordHandler == null) {
				parent.adapter.recordHandler = new RecordHandler(parent.adapter,
						AppContext.getInstance().getContext().getMainLooper());
			}
			// Pending messages are removed first, so taps less than 500 ms apart collapse to the
			// last one. The row's GuildChatData tag travels under the chatDate key.
			parent.adapter.recordHandler.removeMessages(1);
			Message msg = parent.adapter.recordHandler
					.obtainMessage(1, view);
			Bundle bundle = new Bundle();
			bundle.putParcelable("chatDate", (GuildChatData) view.getTag());
			msg.setData(bundle);
			parent.adapter.recordHandler.sendMessageDelayed(msg, 500);
		}
	}
}
