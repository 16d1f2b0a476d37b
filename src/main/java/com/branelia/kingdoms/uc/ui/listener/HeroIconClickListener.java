package com.branelia.kingdoms.uc.ui.listener;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ArmyHolder;

/** A hero icon in a list: opens the hero's holder page. */
public final class HeroIconClickListener implements View.OnClickListener {
	private final ArmyHolder hero;

	public HeroIconClickListener(ArmyHolder hero) {
		this.hero = hero;
	}

	@Override
	public void onClick(View v) {
		AppContext.getInstance().showHolder(hero);
	}
}
