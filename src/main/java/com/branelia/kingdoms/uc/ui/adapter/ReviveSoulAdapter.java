package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** Fallen heroes waiting in the grave (ArmyHolder rows) with their revival cost; heroes above the grave's level cannot rise yet. */
public final class ReviveSoulAdapter extends BaseItemAdapter {
	private final int graveLevel;

	public ReviveSoulAdapter(int graveLevel) {
		this.graveLevel = graveLevel;
	}

	@Override
	public int getLayoutId() {
		return R.layout.hero_list_item2;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		ArmyHolder h = (ArmyHolder) item;
		HeroRows.bind(v, h, false);
		ViewUtil.setText(v, R.id.progressDesc, h.getLevel() > graveLevel ? "需要墓地等级" + h.getLevel()
				: "复活费用:" + h.getRecoverCost());
	}
}
