/*
 * Sends the destroy request for the dialog's stone. work calls the server with the hero and stone
 * ids, refreshes the hero from the returned hero info, then copies the hero's matching stone into
 * the dialog's own stone object. onSuccess reads the result stored by work, closes the dialog,
 * titles the result and hands it to the controller.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.message.StoneResponse;
import com.branelia.kingdoms.uc.task.BackgroundTask;

final class DestroyStoneTask extends BackgroundTask {

	private DestroyStoneDialog owner;
	private StoneResponse result; 
	
	DestroyStoneTask(DestroyStoneDialog owner) {
		this.owner = owner;
	}
	
	@Override
	protected String getLoadingText() {
		return "销毁...";
	}
	
	@Override
	protected String getFailMsg() {
		return "销毁失败";
	}
	
	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance().destroyStone(owner.hero.getId(), owner.stone.getId());
		owner.hero.update(result.getHeroInfo());
		// The refreshed hero is searched after the hero update, so the stone copied back reflects
		// the server's answer.
		StoneInfo destStone = owner.hero.findStone(owner.stone);
		owner.stone.update(destStone);
	}
	
	@Override
	protected void onSuccess() {
		owner.dismiss();
		result.getResult().setTitle("销毁成功");
		owner.controller.showAttr(result.getResult());
	}
}
