package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

final class OpenPanelClickListener implements View.OnClickListener {
	final ItemUsePanel parent;
	
	OpenPanelClickListener(ItemUsePanel parent){
		this.parent = parent;
	}
	
	/**
	 * Closes the item panel before opening the details of the same item.
	 */
	public final void onClick(View v) {
		this.parent.dismiss();
		new StoreItemDialog(this.parent.item).show();
	}
}
