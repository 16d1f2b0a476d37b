/*
 * Binds one BuildingLevel per log_item row through BaseItemAdapter's getView, which inflates once
 * and binds every time, showing image, building name and level.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.BuildingLevel;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** Buildings of one type (BuildingLevel rows, built or template): image, name and level. */
public final class BuildingAdapter extends BaseItemAdapter {
	@Override
	public int getLayoutId() {
		return R.layout.log_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		BuildingLevel b = (BuildingLevel) item;
		new IconBinder(b.getImage(), v.findViewById(R.id.logIcon));
		ViewUtil.setText(v, R.id.name, b.getBuildingName());
		// The level gets an "LV" prefix, so level 3 reads "LV3".
		ViewUtil.setText(v, R.id.desc, "LV" + b.getLevel());
	}
}
