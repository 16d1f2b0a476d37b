/*
 * Click handler tied to one ArmyInfo: a click opens that army through AppContext, unless its id is
 * already in CacheManager.epCache, in which case nothing happens.
 */
package com.branelia.kingdoms.uc.widget;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.model.ArmyInfo;

final class ArmyOpenListener implements View.OnClickListener {
	private final ArmyInfo item;

	ArmyOpenListener(ArmyInfo item) {
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (!CacheManager.epCache.contains(this.item.getId())) {
			AppContext.getInstance().showArmy(this.item);
		}
	}
}
