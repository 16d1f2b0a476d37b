/*
 * Click adapter that passes every click to the static GuildPage.handleClick, along with the page
 * given at construction.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.widget.ClickAdapter;

final class ButtonClickAdapter extends ClickAdapter {
	final GuildPage page;

	ButtonClickAdapter(GuildPage gc) {
		super();
		page = gc;
	}

	@Override
	public final void onClick(View view) {
		GuildPage.handleClick(page);
	}
}
