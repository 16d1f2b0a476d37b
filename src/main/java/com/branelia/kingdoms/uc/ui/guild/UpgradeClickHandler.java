/*
 * Handles an upgrade action from the effect page. When the player's wood is below the level given
 * at construction, an insufficient-resource dialog is shown; otherwise an UpgradeTask runs on the
 * host's page with a ReloadListener.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.task.UpgradeTask;
import com.branelia.kingdoms.uc.ui.dialog.InsufficientResourceDialog;

final class UpgradeClickHandler implements ActionCallback {

	private final int level;

	final GuildEffectPage host;

	UpgradeClickHandler(GuildEffectPage page, int level) {
		host = page;
		this.level = level;
	}

	@Override
	public void onAction() {
		if (GameState.playerData.getWood() < level) {
			(new InsufficientResourceDialog()).show();
			return;
		}
		(new UpgradeTask(host.page, host.page.getRootView(), new ReloadListener(
				this))).execute();
	}

}
