package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.ItemStack;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

import java.util.ArrayList;

/**
 * Uses num of an item (its id as text) of the player's bag stack on the player's own city: the
 * server's result (what the item gave and took) goes into the player's state and is shown.
 */
public class UseItemInvoker extends BackgroundTask {
	private final ArmyInfo user;
	private final int num;
	private final String itemId;
	private AttrFormatter result;
	private com.branelia.kingdoms.uc.model.Mission sync;

	public UseItemInvoker(ItemStack stack, ArmyInfo user, int num, String itemId) {
		this.user = user;
		this.num = num;
		this.itemId = itemId;
	}

	@Override
	protected String getLoadingText() {
		return "使用物品...";
	}

	@Override
	protected String getFailMsg() {
		return "使用物品失败";
	}

	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance().useItem(user.getId().intValue(), Integer.parseInt(itemId), num, 0L,
				new ArrayList(), 0, 0).getInfo();
		GameState.applyResponse(result);
		sync = ServerFacade.getInstance().getPendingMissions();
	}

	@Override
	protected void onSuccess() {
		GameState.applyPartialSync(sync); // what the item changed: heroes drawn...
		gameContext.showAttr(result);
		if (result.getGenerals() != null)
			new com.branelia.kingdoms.uc.ui.guild.RecruitResultPage().open(result.getGenerals());
	}
}
