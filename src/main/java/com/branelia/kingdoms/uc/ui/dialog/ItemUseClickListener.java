/*
 * Handles the use button of an ItemUsePanel by calling checkItem and then access$900 with false,
 * and sends a request to use one item if both pass. For items 10031 and 10032 it first finds the
 * building configured for the item. If the fief has that building above level 0, it closes the
 * panel and asks for confirmation, and ItemUseConfirmListener sends the request once confirmed. In
 * every other case the request goes out directly.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BuildingLevelInfo;
import com.branelia.kingdoms.uc.util.TextUtil2;

final class ItemUseClickListener implements View.OnClickListener {
	final ItemUsePanel parent;
	
	ItemUseClickListener(ItemUsePanel parent){
		this.parent = parent;
	}
	
	public final void onClick(View v) {
		if (!ItemUsePanel.checkItem(parent))
			return;
		
		if (!ItemUsePanel.access$900(parent, false))
			return;
		
		// 10031: double gold, 10032: double food; ask before overriding an active effect
		if(this.parent.item.getId() == 10032 || this.parent.item.getId() == 10031){
			// Looks up, in clientConfigTable under key 1410, the building id configured for this
			// item id.
			int buildingId = CacheManager.clientConfigTable.getInt(1410, this.parent.item.getId());
			BuildingLevelInfo blinfo = GameState.fiefData.getBuildingInfo(buildingId);
			// A missing building info or a level of 0 means nothing is asked, and the item is used
			// straight away.
			if(blinfo != null && blinfo.getLevel() > 0){
				// The panel closes before the confirm dialog appears, but ItemUseConfirmListener
				// can still reach it through this listener.
				this.parent.dismiss();
				String msg = "";
				if(this.parent.item.getId() == 10031){
					msg = "主城目前有"+TextUtil2.color("[双倍金币]", R.color.k7_color15)+"效果，再次使用将覆盖原效果并重置持续时间，确定要使用吗？";
				}else if(this.parent.item.getId() == 10032){
					msg = "主城目前有"+TextUtil2.color("[双倍粮草]", R.color.k7_color15)+"效果，再次使用将覆盖原效果并重置持续时间，确定要使用吗？";
				}
				// The confirm action is an ItemUseConfirmListener, which sends the same one-item
				// request as the other branches.
				new ConfirmDialog("确定使用",false, msg, "确  定", new ItemUseConfirmListener(this), "", null, "取  消", true).show();
			}else{
				new ItemUseRequest(parent, parent.user, GameState.playerData
						.getUser(), 1, parent.item.getIdString()).start();
			}
		}else{
			new ItemUseRequest(parent, parent.user, GameState.playerData
					.getUser(), 1, parent.item.getIdString()).start();
		}
	}
}
