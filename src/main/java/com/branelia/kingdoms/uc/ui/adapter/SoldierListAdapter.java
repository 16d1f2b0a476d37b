/*
 * Lists trainable units in army_type_item rows: each row gets the unit's icon, name, description
 * and level, and a tap opens a new RecruitPanel for that unit.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.ui.guild.RecruitPanel;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** Units the barracks train (BuildingInfo rows); a tap opens the unit's training panel. */
public final class SoldierListAdapter extends BaseItemAdapter {
	@Override
	public int getLayoutId() {
		return R.layout.army_type_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		final BuildingInfo unit = (BuildingInfo) item;
		new IconBinder(unit.getIcon(), v.findViewById(R.id.img));
		ViewUtil.setText(v, R.id.name, unit.getName());
		ViewUtil.setText(v, R.id.desc, unit.getDesc());
		ViewUtil.setText(v, R.id.level, "LV" + unit.getLevel());
		// The listener is replaced on every bind, so a recycled row opens the unit it now shows.
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				new RecruitPanel().show(unit);
			}
		});
	}
}
