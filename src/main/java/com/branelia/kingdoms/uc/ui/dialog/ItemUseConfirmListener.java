/*
 * Callback for the overwrite confirmation: it reaches the ItemUsePanel through its creating click
 * listener and sends a request to use one item.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.task.ActionCallback;

final class ItemUseConfirmListener implements ActionCallback {
	final ItemUseClickListener parent;
	
	ItemUseConfirmListener(ItemUseClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onAction() {
		new ItemUseRequest(parent.parent, parent.parent.user, GameState.playerData
				.getUser(), 1, parent.parent.item.getIdString()).start();
	}
}
