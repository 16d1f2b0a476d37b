package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.sound.SoundManager;
import com.branelia.kingdoms.uc.task.BaseTask;

/**
 * Sends one shop refresh request for a guild. Types 1 and 2 come from the refresh buttons, 3 and 4
 * from opening the shop page.
 */
final class RefreshShopTask extends BaseTask {
	private int guildId;
	private int refreshType;
	private AttrFormatter result;
	
	public RefreshShopTask(GuildShopPage o,int pId,int pRefreshType){
		owner=o;
		guildId=pId;
		refreshType=pRefreshType;
	}
	
	final GuildShopPage owner;

	protected String loadingMsg() {
		return "刷新中";
	}

	protected String failMsg() {
		return "刷新失败";
	}

	protected void fire() throws GameException {
			result = ServerFacade.getInstance().refreshShop(guildId, refreshType);
	}

	protected void onOK() {
			SoundManager.play(R.raw.sfx_receive);
			// Only button-driven refreshes get a success message and pass true as the last flag to
			// showGuildData.
			if(refreshType==1 || refreshType==2){
				result.setMessage("刷新成功");
				context.showGuildData(result, false, true);
			}else{
				context.showGuildData(result, false, false);
			}
			// The page is redrawn after the guild data is shown, so it reads the updated caches.
			owner.refreshShop();
	}
	
}
