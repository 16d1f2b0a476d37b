/*
 * Handles a buy-and-use click on an ItemUsePanel by running three panel checks in order and
 * returning early on the first false; a request for the stack's full count is sent only if all
 * three pass.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

final class ItemBuyClickListener implements View.OnClickListener {
	final ItemUsePanel parent;
	
	ItemBuyClickListener(ItemUsePanel parent){
		this.parent = parent;
	}
	
	public final void onClick(View v) {
		if (!ItemUsePanel.checkItem(parent))
			return;
		
		if(!ItemUsePanel.access$1300(parent)){
			return;
		}
		
		// This listener passes true where ItemUseClickListener passes false to the same check.
		if (!ItemUsePanel.access$900(parent, true))
			return;
		
		new ItemUseRequest(parent, parent.user, GameState.playerData
				.getUser(), parent.user.getCount(), parent.item.getIdString()).start();
	}
}
