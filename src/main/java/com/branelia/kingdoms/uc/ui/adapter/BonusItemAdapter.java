package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.model.BuildingData;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** The game's rewards (BuildingData rows): the reward type's name and description texts. */
public final class BonusItemAdapter extends BaseItemAdapter {
	@Override
	public int getLayoutId() {
		return R.layout.log_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		BuildingData b = (BuildingData) item;
		ViewUtil.setText(v, R.id.name, CacheManager.clientConfigTable.getText(1503, b.getType()));
		ViewUtil.setText(v, R.id.desc, CacheManager.clientConfigTable.getText(1504, b.getType()));
	}
}
