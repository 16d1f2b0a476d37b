/*
 * Background task that sends a guild donation and applies the result. work calls the server with
 * the guild id, the mission list's id and the mission level, and keeps the response. onSuccess
 * applies the returned resources, then reads the mission status. A finished mission is removed
 * from the member profile, the guild state is flagged for reload and the page goes back. Otherwise
 * the adapter's list is replaced and an open GuildQuestDetailPage is refreshed.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.protocol.DonateResult;
import com.branelia.kingdoms.uc.protocol.MissionData;
import com.branelia.kingdoms.uc.model.GuildMission;
import com.branelia.kingdoms.uc.model.GuildMissionList;
import com.branelia.kingdoms.uc.message.ServerResponse;
import com.branelia.kingdoms.uc.ui.guild.GuildQuestDetailPage;

final class MissionDonateTask extends BackgroundTask {
	private GuildMission mission;
	private ServerResponse response;
	final MissionDonationAdapter adapter;

	public MissionDonateTask(MissionDonationAdapter adapter, GuildMission mission) {
		super();
		this.adapter = adapter;
		this.mission = mission;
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
		int guildId = GameState.guildState.getGuildId();
		// The section id is the id of the whole mission list; the mission id picks the entry
		// within it by its level (the tier; the donate row's id is the quest's).
		int sectionId = adapter.mission.getId();
		this.response = ServerFacade.getInstance().donate(guildId,
				sectionId, this.mission.getLevel());
	}

	@Override
	protected void onSuccess() {
		// The message is overwritten before the info is applied and shown, so showAttr displays
		// the fixed success text whatever the server sent.
		this.response.getReturnInfo().setMsg("捐献成功");
		GameState.applyResponse(this.response.getReturnInfo()); // the resource given
		gameContext.showAttr(this.response.getReturnInfo());
		if (this.response != null) {
			try {
				DonateResult result = this.response.getResult();
				// A result without mission data changes only the resources applied above.
				if (result.hasMission()) {
					MissionData data = this.response.getResult().getMission();
					// status 2: the mission is finished
					if (data.getStatus().intValue() == 2) {
						adapter.member.removeMember(adapter.mission);
						if (result.hasNewMission()) {
							adapter.member.removeMember(GuildMissionList
									.fromData(result.getNewMission()));
						}
						// Flags the guild state for reload before handleBack leaves the page.
						GameState.guildState.setNeedRefresh(true);
						gameContext.handleBack();
					} else {
						// Replacing adapter.mission means the next getView reads the updated
						// per-mission progress.
						adapter.mission = GuildMissionList.fromData(data);
						adapter.member.updateMember(data);
						if (gameContext
								.getCurrentPage() != null
								&& gameContext
										.getCurrentPage() instanceof GuildQuestDetailPage) {
							GuildQuestDetailPage detail = (GuildQuestDetailPage) gameContext
									.getCurrentPage();
							detail.refresh();
						}
					}
				}
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
	}

}
