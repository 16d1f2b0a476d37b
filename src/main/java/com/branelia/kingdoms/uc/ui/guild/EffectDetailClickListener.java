/*
 * Opens a building dialog for one guild effect item when its icon is tapped. The adapter creates
 * one listener per bound row, and each click looks up the item's building in the dungeon cache;
 * when no entry exists, nothing is shown.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.View.OnClickListener;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.ui.dialog.BuildingDialog;

final class EffectDetailClickListener implements OnClickListener {

	final GuildEffectAdapter adapter;

	private final ItemInfo item;

	EffectDetailClickListener(GuildEffectAdapter adapter, ItemInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The item's extra value (its unit, as GuildTypeAdapter reads it) serves as the building
		// code for the cache lookup.
		int buildingCode = item.getExtra();
		try {
			BuildingInfo b = (BuildingInfo) CacheManager.dungeonTable
					.getEntry(Integer.valueOf(buildingCode));
			if (b != null)
				new BuildingDialog().show(b);
		} catch (GameException e) {
			e.printStackTrace();
		}
	}
}
