package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.ui.guild.HeroDevourScreen;

import java.util.ArrayList;

/** The heroes that can be raised; a tap opens the devour screen that feeds other heroes to it. */
public final class HeroUpgradeAdapter extends BaseItemAdapter {
	@Override
	public int getLayoutId() {
		return R.layout.hero_list_item2;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		final ArmyHolder h = (ArmyHolder) item;
		HeroRows.bind(v, h, false);
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				new HeroDevourScreen(h, new ArrayList()).reload();
			}
		});
	}
}
