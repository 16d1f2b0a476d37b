package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.ui.dialog.ScrollTextDialog;

final class SupportHelpClickListener implements View.OnClickListener{

	final GuildSupportPage owner;
	
	SupportHelpClickListener(GuildSupportPage owner){
		this.owner=owner;
	}
	
	/**
	 * Each click builds a new dialog whose body is uiTextTable entry 5001.
	 */
	public void onClick(View v) {
		new ScrollTextDialog("援助说明",CacheManager.uiTextTable.getText(5001)).show();
	}

}
