/*
 * Click handler for the first button of DestroyStoneDialog: each click starts a new
 * DestroyStoneTask for that dialog.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

final class DestroyStoneClickListener implements View.OnClickListener {

	private DestroyStoneDialog owner;
	
	DestroyStoneClickListener(DestroyStoneDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		new DestroyStoneTask(owner).start();
	}

}
