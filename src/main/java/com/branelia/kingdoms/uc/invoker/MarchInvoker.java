package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.CampaignInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

import java.util.List;

/**
 * Marches a hero and the chosen troops (EnemyEntry: troop id, count) into a stage of a campaign
 * (a dungeon on the server): the server fights it, and its result (gains, losses) is shown.
 * autoBuy is the campaign's entry as the confirm dialog chose it (0: paid with items), sent as the
 * request's code; boss (1: the boss stage) has no field in the request.
 */
public class MarchInvoker extends BackgroundTask {
	private final CampaignInfo town;
	private final int stageId;
	private final long generalId;
	private final List troops;
	private final int autoBuy;
	private AttrFormatter result;

	public MarchInvoker(CampaignInfo town, int stageId, long generalId, List troops, int autoBuy, int boss) {
		this.town = town;
		this.stageId = stageId;
		this.generalId = generalId;
		this.troops = troops;
		this.autoBuy = autoBuy;
	}

	@Override
	protected String getLoadingText() {
		return "出征中...";
	}

	@Override
	protected String getFailMsg() {
		return "出征失败";
	}

	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance()
				.callDungeonClear(town.getProp().getId(), stageId, generalId, troops, autoBuy).getInfo();
	}

	@Override
	protected void onSuccess() {
		gameContext.showAttr(result);
	}
}
