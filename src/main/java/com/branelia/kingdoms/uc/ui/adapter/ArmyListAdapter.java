/*
 * Lists an army's heroes through BaseItemAdapter, whose getView inflates the row once and calls
 * bindView on each bind. Every tap builds a new HeroInfoPanel for the hero that row shows.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.ArmyData;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.ui.guild.HeroInfoPanel;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** An army's heroes (BattleLog rows); a tap opens the hero's info panel. */
public final class ArmyListAdapter extends BaseItemAdapter {
	public void setArmy(ArmyData army) {
		// setItems clears the list and then adds this one, skipping a null hero list, so that case
		// leaves the adapter empty. The army itself must not be null.
		setItems(army.getHeroes());
		notifyDataSetChanged();
	}

	@Override
	public int getLayoutId() {
		return R.layout.review_enemy_hero_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		final BattleLog hero = (BattleLog) item;
		ViewUtil.setText(v, R.id.name, hero.getName());
		ViewUtil.setText(v, R.id.lv, "LV" + hero.getLevel());
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				new HeroInfoPanel().setHero(hero);
			}
		});
	}
}
