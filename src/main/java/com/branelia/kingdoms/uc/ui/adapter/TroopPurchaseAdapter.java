/*
 * Lists a guild war's troop entries in review_enemy_item rows and reports the last bought unit.
 * Unit ids resolve to BuildingInfo through the dungeon table; a lookup error yields null, which
 * rows show as the generic 神兵 name.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.Report;
import com.branelia.kingdoms.uc.model.TroopEntry;
import com.branelia.kingdoms.uc.model.TroopUnit;
import com.branelia.kingdoms.uc.ui.guild.TroopPurchasePage;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.List;

/** The divine troops of a guild war (TroopEntry rows): bought troops show their unit, joined. */
public final class TroopPurchaseAdapter extends BaseItemAdapter {
	private final Report info;
	private final TroopPurchasePage page;

	public TroopPurchaseAdapter(Report info, TroopPurchasePage page) {
		this.info = info;
		this.page = page;
	}

	@Override
	public int getLayoutId() {
		return R.layout.review_enemy_item;
	}

	/** The unit of the last bought troop, the one that has just joined; null before any. */
	public BuildingInfo getResult() {
		List troops = info.getDetail().getTroopData().getTroops();
		// The newest troop is taken to be the list's last entry; e.g. with three bought troops,
		// the third one's id is looked up.
		return troops.isEmpty() ? null : unit(((TroopUnit) troops.get(troops.size() - 1)).getId());
	}

	private static BuildingInfo unit(int id) {
		try {
			return (BuildingInfo) CacheManager.dungeonTable.getEntry(id);
		} catch (GameException ex) {
			return null;
		}
	}

	@Override
	public void bindView(View v, Object item, int position) {
		TroopEntry e = (TroopEntry) item;
		BuildingInfo u = e.getUnit() == null ? null : unit(e.getUnit().getId());
		ViewUtil.setText(v, R.id.name, u == null ? "神兵" : u.getName());
		// An entry without a unit shows the report's level; one with a unit shows 已加入 even if its
		// lookup failed.
		ViewUtil.setText(v, R.id.count, e.getUnit() == null ? "LV" + info.getLevel() : "已加入");
	}
}
