/*
 * Each click starts a new SaveSettingsTask that saves the settings of the owning GuildDetailPage.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class SaveSettingsClickListener implements View.OnClickListener{
	
	final GuildDetailPage owner;

	SaveSettingsClickListener(GuildDetailPage owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		new SaveSettingsTask(owner).start();
	}
	
}
