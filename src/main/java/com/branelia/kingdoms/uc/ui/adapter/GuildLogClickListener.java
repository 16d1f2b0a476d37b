/*
 * Click listener that passes the GuildLogItem's target to showPlayerById; GuildLogAdapter attaches
 * it to row avatars.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.GuildLogItem;

final class GuildLogClickListener implements View.OnClickListener {

	final GuildLogAdapter adapter;
	private final GuildLogItem item;

	GuildLogClickListener(GuildLogAdapter adapter, GuildLogItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		AppContext.getInstance().showPlayerById(item.getTarget());

	}
}
