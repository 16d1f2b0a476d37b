package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/**
 * Adds a player who added this one back as a friend (the friend notice's 加为好友). ServerFacade
 * has no request of its own for it: it is the friend list request with the add option.
 */
public class AddFriendInvoker extends BackgroundTask {
	/** The friend list request's option that adds the player named by its id. */
	public static final int OPT_ADD = 1;

	private final ArmyInfo friend;

	public AddFriendInvoker(ArmyInfo friend) {
		this.friend = friend;
	}

	@Override
	protected String getFailMsg() {
		return "添加好友失败";
	}

	@Override
	protected void work() throws GameException {
		ServerFacade.getInstance().listFriends(0, friend.getId().longValue(), OPT_ADD, 0, 0);
	}

	@Override
	protected void onSuccess() {
		gameContext.alert("已添加 " + friend.getDisplayName() + " 为好友");
	}
}
