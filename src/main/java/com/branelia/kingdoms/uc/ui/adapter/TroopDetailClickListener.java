/*
 * Opens a TroopDetailDialog for the row's seek bar, whose tag holds that row's slot, when the
 * selected-count label is tapped.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.TroopSlot;
import com.branelia.kingdoms.uc.ui.dialog.TroopDetailDialog;

final class TroopDetailClickListener implements View.OnClickListener{

	final TroopViewHolder holder;
	TroopDetailClickListener(TroopViewHolder holder){
		this.holder = holder;
	}
	public void onClick(View v) {
		new TroopDetailDialog(holder.moveBar).show();
	}
}
