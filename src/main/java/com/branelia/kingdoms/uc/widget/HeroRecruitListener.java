/*
 * Handler for the change button while a slot is empty. It checks whether the row's Tavern has any
 * heroes stationed, then either alerts the player or opens GeneralChoosePage for that slot.
 */
package com.branelia.kingdoms.uc.widget;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.data.GameContext;
import com.branelia.kingdoms.uc.ui.guild.GeneralChoosePage;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class HeroRecruitListener implements View.OnClickListener {
	final HeroItemView owner;

	HeroRecruitListener (HeroItemView itemview) {
		this.owner = itemview;
	}

	@Override
	public final void onClick(View v) {
		if (GameState.heroList.getHeroesByOwner(this.owner.troop.getId()).size() == 0) {
			// The alert text differs when the Tavern's id equals the castle's id and when it
			// belongs to another territory.
			if (GameContext.castle.getId() == this.owner.troop.getId())
				this.owner.game.alert("无驻扎将领,请先派遣将领回到主城!");
			else
				this.owner.game.alert("无驻扎将领,请先派遣将领到此领地!");
		} else {
			// Swaps the count line for the description before the chooser opens.
			ViewUtil.showChild((View) owner.itemView, R.id.desc);
			ViewUtil.hideChild((View) owner.itemView, R.id.cnt);
			new GeneralChoosePage().setData(this.owner.troop, this.owner.hero);
		}
	}
}
