package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.ui.adapter.ActTypeAdapter;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

/** The activities (ActType rows, marked where an army can be finished); a tap opens the activity. */
public final class EventPage extends BasePage {
	@Override
	protected void initView() {
		setTitle("活动");
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		ActTypeAdapter a = new ActTypeAdapter();
		a.addItems(CacheManager.activityTypeTable.getAll());
		return a;
	}
}
