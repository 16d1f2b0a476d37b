package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.ui.guild.Page;

/** Brings a window (a page kept aside, such as the login window) back on top of the page stack. */
public final class WindowStack {

	public void show(Page window) {
		AppContext.getInstance().pushPage(window);
		window.refresh();
	}
}
