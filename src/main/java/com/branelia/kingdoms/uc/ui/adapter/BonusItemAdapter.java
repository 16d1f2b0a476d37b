/*
 * Fills the shared log_item row with a reward's icon, name and description. BaseItemAdapter reuses
 * inflated rows, so each bind rewrites all three views.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.BuildingData;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** The game's rewards (BuildingData rows of the bonus table): icon, name and description. */
public final class BonusItemAdapter extends BaseItemAdapter {
	@Override
	public int getLayoutId() {
		return R.layout.log_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		BuildingData b = (BuildingData) item;
		// A new IconBinder is made on every bind, recycled rows included.
		new IconBinder(b.getIcon(), v.findViewById(R.id.logIcon));
		ViewUtil.setText(v, R.id.name, b.getName());
		ViewUtil.setText(v, R.id.desc, b.getDesc());
	}
}
