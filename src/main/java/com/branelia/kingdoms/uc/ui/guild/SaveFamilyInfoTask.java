/*
 * Saves a new family name and introduction to the server in the background, reusing the guild's
 * current level and rank from the owning page. work sends the request and replaces the page's
 * guild detail with the returned data. onSuccess then shows the returned message, refreshes the
 * top page and shows a confirmation alert.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.SaveResult;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

final class SaveFamilyInfoTask extends BackgroundTask {
	final GuildFamilyPage owner;
	private String familyName;
	private String intro;
	private SaveResult result;

	public SaveFamilyInfoTask(GuildFamilyPage guildFamilyPage,
			String fName, String intr) {
		owner = guildFamilyPage;
		familyName = fName;
		intro = intr;
	}

	@Override
	protected String getLoadingText() {
		return "保存中";
	}

	@Override
	protected String getFailMsg() {
		return "保存失败";
	}

	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance().saveFamilyInfo(
				owner.guildInfo.getId(), familyName, owner.guildInfo.getDetail().getLevel(), intro
						, owner.guildInfo.getDetail().getRank());
		owner.guildInfo.setDetail(result.getData());
	}

	@Override
	protected void onSuccess() {
		gameContext.showAttr(result.getMessage());
		gameContext.refreshTopPage();
		gameContext.alert("修改家族信息成功");
	}

}
