/*
 * Sends the dismantle request for the dialog's stone. work calls the server with the hero and
 * stone ids, refreshes the hero, copies the hero's matching stone into the dialog's stone object
 * and applies the result to GameState. onSuccess reads the result stored by work, closes the
 * dialog, titles the result and shows it through the controller.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.message.StoneResponse;
import com.branelia.kingdoms.uc.task.BackgroundTask;

final class DismantleStoneTask extends BackgroundTask {

	private DismantleStoneDialog owner;
	private StoneResponse result; 
	
	DismantleStoneTask(DismantleStoneDialog owner) {
		this.owner = owner;
	}
	
	@Override
	protected String getLoadingText() {
		return "拆卸...";
	}
	
	@Override
	protected String getFailMsg() {
		return "拆卸失败";
	}
	
	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance().dismantleStone(owner.hero.getId(), owner.stone.getId());
		owner.hero.update(result.getHeroInfo());
		// The lookup comes after the hero update, so the copied stone reflects the server's
		// answer.
		StoneInfo destStone = owner.hero.findStone(owner.stone);
		owner.stone.update(destStone);
		GameState.applyResponse(result.getResult()); // the rune back in the bag
	}
	
	@Override
	protected void onSuccess() {
		owner.dismiss();
		result.getResult().setTitle("拆卸成功");
		owner.controller.showAttr(result.getResult());
	}
}
