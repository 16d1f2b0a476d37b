/*
 * Each tap builds and reloads a new guild search page, so no search page state carries over
 * between clicks.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.View.OnClickListener;

final class GuildSearchClickListener implements OnClickListener {

	final GuildHost owner;

	GuildSearchClickListener(GuildHost owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		new GuildSearchPage().reload();
	}

}
