package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.controller.GameController;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.ui.NotifyWindow;
import com.branelia.kingdoms.uc.ui.guild.Page;

/**
 * Tells the player of the battle changes the battle syncs find (GameController.getBattleNotifier):
 * a notice (ui.BattleNotice) on the notice button, kind 1 a battle of the player's has its siege
 * complete, 2 a battle is over (its detail came in), 3 the player joined a battle. Each change, and
 * each removed battle, also refreshes the open war page. Posts to the UI thread, so the background
 * syncs may call it.
 */
public final class BattleNotifier {
	public void notifyBattle(final int kind, final BattleInfo battle) {
		final GameController c = AppContext.getInstance();
		c.post(new Runnable() {
			@Override
			public void run() {
				new NotifyWindow().postBattle(kind, battle);
				refreshWarWindow(c);
			}
		});
	}

	public void notifyRemoved(long battleId) {
		final GameController c = AppContext.getInstance();
		c.post(new Runnable() {
			@Override
			public void run() {
				refreshWarWindow(c);
			}
		});
	}

	static void refreshWarWindow(GameController c) {
		Page w = c.getWarWindow();
		if (w != null)
			w.refresh();
	}
}
