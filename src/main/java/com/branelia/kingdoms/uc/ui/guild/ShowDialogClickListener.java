/*
 * Each tap opens a newly created guild dialog, whichever view was clicked.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kingdoms.uc.ui.dialog.GuildDialog;

final class ShowDialogClickListener implements OnClickListener {

	final GuildHost owner;

	ShowDialogClickListener(GuildHost owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		new GuildDialog().show();
	}

}
