/*
 * Click listener for chat row containers. When the clicked view is a ViewGroup tagged with a
 * GuildChatData, it asks the row's record button to load its record and passes a
 * RecordToggleCallback bound to that row.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.ui.RecordImageButton;

final class ChatItemClickListener implements View.OnClickListener {
	final GuildChatAdapter adapter;

	ChatItemClickListener(GuildChatAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		if (view.getTag() != null
				&& (view.getTag() instanceof GuildChatData)
				&& (view instanceof ViewGroup)) {
			RecordImageButton btn = (RecordImageButton) view
					.findViewById(R.id.record);
			btn.loadRecord(new RecordToggleCallback(this, view));
		}
	}
}
