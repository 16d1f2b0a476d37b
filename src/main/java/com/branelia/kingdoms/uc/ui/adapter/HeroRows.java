package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** Fills a hero_list_item2 row: quality, name, level and state; selected heroes say so. */
final class HeroRows {
	private HeroRows() {
	}

	static void bind(View v, ArmyHolder h, boolean selected) {
		ViewUtil.setText(v, R.id.qualityName, h.getQualityName());
		ViewUtil.setText(v, R.id.heroName, h.getName());
		ViewUtil.setText(v, R.id.heroLevel, "LV:" + h.getLevel());
		ViewUtil.setText(v, R.id.state, selected ? "已选择" : h.getStateName());
	}
}
