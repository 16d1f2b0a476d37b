package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.UcSdkHelper;
import com.branelia.kingdoms.uc.activity.MainActivity;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ServerInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.StartScreen;

/**
 * Connects to the chosen server (the default one of the server list until the player picks one),
 * then starts the sign-in, or waits for the player when the start is not automatic. A failure
 * shows its message and the start screen's retry.
 */
public class ConnectInvoker extends BackgroundTask {
	private final StartScreen screen;

	public ConnectInvoker(StartScreen screen) {
		this.screen = screen;
	}

	@Override
	protected String getFailMsg() {
		return "连接服务器失败";
	}

	@Override
	protected void work() throws GameException {
		MainActivity activity = (MainActivity) gameContext;
		if (AppContext.currentServerId == 0) {
			ServerInfo server = activity.getDefaultServer();
			if (server != null)
				AppContext.setServer(server);
		}
		screen.setProgress(95);
		ServerFacade.reconnect();
	}

	@Override
	protected void onSuccess() {
		MainActivity activity = (MainActivity) gameContext;
		if (activity.getIntent() == null || activity.getIntent().getBooleanExtra("autoEnter", true)) {
			screen.setProgress(100);
			UcSdkHelper.login();
		} else {
			screen.showStart();
		}
	}

	@Override
	protected void onFail(GameException exception) {
		super.onFail(exception);
		screen.onConnectFailed();
	}
}
