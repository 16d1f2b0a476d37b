/*
 * Handler for the change button while a slot holds a hero: it empties the slot's ArmyHolder with
 * ArmyHolder.emptyHero(), then refreshes the current page so the change shows.
 */
package com.branelia.kingdoms.uc.widget;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ArmyHolder;

final class HeroSwapListener implements View.OnClickListener {
	final HeroItemView owner;
	
	HeroSwapListener(HeroItemView itemview) {
		this.owner = itemview;
	}

	@Override
	public final void onClick(View v) {
		this.owner.hero.update(ArmyHolder.emptyHero());
		AppContext.getInstance().getCurrentPage().refresh();
	}
}
