/*
 * Shows one row per building type, reading that type's level list from
 * CacheManager.buildingPropTable on every bind. The list's first entry gives the icon and name,
 * and its size gives the count. A tap passes the type to AppContext.showBuildingList.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.model.BuildingLevel;
import com.branelia.kingdoms.uc.model.BuildingType;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.List;

/** Building types (BuildingType rows) shown by their first level; a tap opens that type's building list. */
public final class ConstructionAdapter extends BaseItemAdapter {
	@Override
	public int getLayoutId() {
		return R.layout.log_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		final BuildingType t = (BuildingType) item;
		List levels = CacheManager.buildingPropTable.listByType(t.getType());
		// An empty level list makes the icon invisible but keeps its space, and blanks the name so
		// a recycled row shows nothing stale.
		if (!levels.isEmpty()) {
			BuildingLevel first = (BuildingLevel) levels.get(0);
			new IconBinder(first.getImage(), v.findViewById(R.id.logIcon));
			v.findViewById(R.id.logIcon).setVisibility(View.VISIBLE);
			ViewUtil.setText(v, R.id.name, first.getBuildingName());
		} else {
			v.findViewById(R.id.logIcon).setVisibility(View.INVISIBLE);
			ViewUtil.setText(v, R.id.name, "");
		}
		// The count is the list size, e.g. five entries give "5级" and an empty list gives "0级".
		ViewUtil.setText(v, R.id.desc, levels.size() + "级");
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AppContext.getInstance().showBuildingList(t);
			}
		});
	}
}
