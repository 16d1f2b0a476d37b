package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.SdkManager;
import com.branelia.kingdoms.uc.activity.MainActivity;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/**
 * The game login: the stored account, else the channel's account looked up on the server, else
 * a guest (user id 0, who creates a role first: RoleCreatePage then runs this login again with the
 * account it stored). A player with a role has the whole state loaded (GameState.init, the
 * announcements and a full sync) before the game is entered; the ticker then scrolls them.
 */
public class LoginInvoker extends BackgroundTask {
	private Mission mission;

	@Override
	protected String getFailMsg() {
		return "登录失败";
	}

	@Override
	protected void work() throws GameException {
		GameState.playerData = ServerFacade.getInstance().loginByChannel(AppContext.defaultChannel,
				SdkManager.getInstance().getAccount());
		AppContext.userId = GameState.playerData.getUserId();
		if (AppContext.userId != 0) {
			GameState.init();
			GameState.systemMsgStore.replaceMessages(ServerFacade.getInstance().getAnnouncements());
			mission = ServerFacade.getInstance().getMission();
			GameState.applyFullSync(mission);
		}
	}

	@Override
	protected void onSuccess() {
		MainActivity activity = (MainActivity) gameContext;
		if (activity.getScreen() != null)
			activity.getScreen().hide();
		if (mission != null) {
			activity.initWorldView(mission);
			activity.initMapViews();
		}
		activity.enterGame();
		activity.getScrollText().start();
	}

	@Override
	protected void onFail(GameException exception) {
		super.onFail(exception);
		MainActivity activity = (MainActivity) gameContext;
		if (activity.getScreen() != null)
			activity.getScreen().onConnectFailed();
	}
}
