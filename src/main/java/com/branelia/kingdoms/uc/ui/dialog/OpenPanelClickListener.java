package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

final class OpenPanelClickListener implements View.OnClickListener {
	final ItemUsePanel parent;
	
	OpenPanelClickListener(ItemUsePanel parent){
		this.parent = parent;
	}
	
	/**
	 * Closes the item panel before opening hero details for the same hero.
	 */
	public final void onClick(View v) {
		this.parent.dismiss();
		new HeroDetailDialog(this.parent.user).show();
	}
}
