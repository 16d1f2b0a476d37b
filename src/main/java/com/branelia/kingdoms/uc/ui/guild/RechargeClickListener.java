/*
 * Opens a new recharge dialog on each click of the guild shop's header button.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.ui.dialog.RechargeDialog;

final class RechargeClickListener  implements View.OnClickListener{
	
	final GuildShopPage owner;
	
	RechargeClickListener(GuildShopPage o){
		this.owner=o;
	}

	public void onClick(View v) {
		new RechargeDialog().show();
	}
	
}
