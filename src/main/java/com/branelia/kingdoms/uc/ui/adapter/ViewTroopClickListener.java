/*
 * On click, asks the player to confirm spending the current view cost, shown in red, before
 * viewing. The confirm button gets a ConfirmClickListener built from this listener, the stored
 * entry and the owner.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.cache.CdCache;
import com.branelia.kingdoms.uc.data.ArmyOwner;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.ui.dialog.ConfirmDialog;
import com.branelia.kingdoms.uc.util.TextUtil2;

final class ViewTroopClickListener implements View.OnClickListener{

	final TroopSlotAdapter outer;
	private final EnemyEntry count;
	private final ArmyOwner armyOwner;
	
	ViewTroopClickListener(TroopSlotAdapter outer,EnemyEntry count,ArmyOwner armyOwner){
		this.outer = outer;
		this.count = count;
		this.armyOwner = armyOwner;
	}
	
	public void onClick(View v) {
		// The cost is read at each click, not when the listener is built.
		int gold = CdCache.cdCache.getViewCost();
		ConfirmDialog cf = new ConfirmDialog("",false,"请确认是否花费"+TextUtil2.color(gold+"", R.color.red)+
				"元宝查看神兵","确认",new ConfirmClickListener(this,count,armyOwner),"",null,"关闭",true);
		cf.applyLayout();
		cf.show();
	}
}
