package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.GuildLogItem;

/**
 * Opens the detail view for the log entry's target.
 */
final class GuildLogClickListener2 implements View.OnClickListener {

	final GuildLogAdapter2 adapter;
	private final GuildLogItem item;

	GuildLogClickListener2(GuildLogAdapter2 adapter, GuildLogItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		AppContext.getInstance().showPlayerById(item.getTarget());

	}
}
