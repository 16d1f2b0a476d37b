/*
 * Sends one donation to the server in the background and then refreshes the screen. work() stores
 * the server response in result, and onSuccess() reads it afterwards, so onSuccess depends on
 * work() having finished without throwing. work() also updates the adapter's guild, and onSuccess
 * checks that guild's requirements to choose between a level-up alert and a plain success message.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.ServerResponse;
import com.branelia.kingdoms.uc.model.ItemRequirement;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.guild.GuildDonatePage;
import com.branelia.kingdoms.uc.ui.guild.GuildUpgradePage;
import com.branelia.kingdoms.uc.ui.guild.Page;

final class DonateTask extends BackgroundTask {

	private ServerResponse result;
	final GuildDonationAdapter adapter;
	private int missionId;
	private int tierId;

	public DonateTask(final GuildDonationAdapter adapter, final int missionId, final int tierId) {
		super();
		this.adapter = adapter;
		this.missionId = missionId;
		this.tierId = tierId;
	}

	@Override
	protected String getLoadingText() {
		return "正在捐献";
	}

	@Override
	protected String getFailMsg() {
		return "获取数据失败";
	}

	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance().donate(missionId, tierId);
		// The guild must be updated here, before onSuccess reads its requirements, or the level-up
		// check would see stale data.
		adapter.guild.update(result.getGuildData());
	}

	@Override
	protected void onSuccess() {
		ItemRequirement req = adapter.guild.getRequirements().findRequirement(
				adapter.donation.getItemId());
		// A requirement with a nonzero id but level zero counts as a level-up: the user gets an
		// alert and the top page is refreshed.
		if (req != null && req.getId() != 0 && req.getLevel() == 0) {
			AppContext.getInstance().alert("恭喜你升到" + adapter.donation.getName() + "级");
			gameContext.refreshTopPage();
		} else {
			// Otherwise the server's return info is shown as a success message, and only an
			// upgrade or donate page on top is refreshed; any other page is left alone.
			result.getReturnInfo().setMsg("捐献成功");
			gameContext.showAttr(result.getReturnInfo());
			Page current = gameContext.getCurrentPage();
			if (current != null) {
				if (current instanceof GuildUpgradePage) {
					((GuildUpgradePage) gameContext.getCurrentPage()).refresh();
				} else if (current instanceof GuildDonatePage) {
					((GuildDonatePage) gameContext.getCurrentPage()).refresh();
				}
			}
		}
	}
}
