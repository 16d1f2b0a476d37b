/*
 * Reloads the server list and lets the start screen show it. work loads the list through the
 * activity's ServerListTable and keeps it in servers. onSuccess then passes that same list to the
 * screen.
 */
package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.activity.MainActivity;
import com.branelia.kingdoms.uc.data.ServerListTable;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ServerInfo;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.StartScreen;

import java.util.List;

/** Reads the server list again and lets the player pick the server on the start screen. */
public class SettingsInvoker extends BackgroundTask {
	private final StartScreen screen;
	private List<ServerInfo> servers;

	public SettingsInvoker(StartScreen screen) {
		this.screen = screen;
	}

	@Override
	protected void work() throws GameException {
		// The cast needs gameContext to be a MainActivity; any other context throws
		// ClassCastException here.
		ServerListTable list = ((MainActivity) gameContext).getServerList();
		// load comes before getAll, so getAll returns the list just read again.
		list.load();
		servers = list.getAll();
	}

	@Override
	protected void onSuccess() {
		screen.showServers(servers);
	}
}
