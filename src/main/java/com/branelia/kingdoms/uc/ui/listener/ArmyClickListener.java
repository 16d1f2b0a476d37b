package com.branelia.kingdoms.uc.ui.listener;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ArmyInfo;

/** Opens the player page of the army's owner (or goes back to the city for the player's own). */
public final class ArmyClickListener implements View.OnClickListener {
	private final ArmyInfo army;

	public ArmyClickListener(ArmyInfo army) {
		this.army = army;
	}

	@Override
	public void onClick(View v) {
		AppContext.getInstance().showPlayer(army);
	}
}
