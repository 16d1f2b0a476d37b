/*
 * Asks the server to refresh the guild shop on a background task, then shows the result and
 * redraws the owning GuildShopPage. The refresh type decides how the result is shown.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.sound.SoundPlayer;
import com.branelia.kingdoms.uc.task.BackgroundTask;

final class RefreshShopTask extends BackgroundTask {
	private int guildId;
	private int refreshType;
	private AttrFormatter result;
	
	public RefreshShopTask(GuildShopPage o,int pId,int pRefreshType){
		owner=o;
		guildId=pId;
		refreshType=pRefreshType;
	}
	
	final GuildShopPage owner;

	protected String getLoadingText() {
		return "刷新中";
	}

	protected String getFailMsg() {
		return "刷新失败";
	}

	protected void work() throws GameException {
			result = ServerFacade.getInstance().refreshShop(guildId, refreshType);
	}

	protected void onSuccess() {
			SoundPlayer.play(R.raw.sfx_receive);
			// Types 1 and 2 come from the refresh buttons and get a success message with the last
			// display flag set. The automatic types 3 and 4 are shown without that flag.
			if(refreshType==1 || refreshType==2){
				result.setMsg("刷新成功");
				gameContext.showAttrOpt(result, false, true);
			}else{
				gameContext.showAttrOpt(result, false, false);
			}
			// The redraw runs last and re-reads costs, balances and items from the caches and game
			// state.
			owner.refreshShop();
	}
	
}
