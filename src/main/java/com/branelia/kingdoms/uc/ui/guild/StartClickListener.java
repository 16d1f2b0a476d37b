/*
 * Action of the page's bottom march button; it only delegates to startSetoff, where the march
 * checks begin.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.widget.BaseClickListener;

final class StartClickListener extends BaseClickListener {

	final SetoffPage page;
	
    StartClickListener(SetoffPage page) {
		this.page = page;
	}

	@Override
    public void onClicked(final View view) {
        page.startSetoff();
    }
}
