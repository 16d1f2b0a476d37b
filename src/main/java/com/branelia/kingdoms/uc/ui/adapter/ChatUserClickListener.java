/*
 * Click listener that opens the player for the ArmyInfo captured at construction; GuildChatAdapter
 * attaches one to each chat row's avatar icon.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ArmyInfo;

final class ChatUserClickListener implements View.OnClickListener {
	final GuildChatAdapter adapter;

	public ChatUserClickListener(GuildChatAdapter adapter, ArmyInfo user) {
		this.adapter = adapter;
		this.user = user;
	}

	private ArmyInfo user;

	public final void onClick(View v) {
		AppContext.getInstance().showPlayer(user);
	}
}
