package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.Report;
import com.branelia.kingdoms.uc.model.TroopEntry;
import com.branelia.kingdoms.uc.ui.guild.TroopPurchasePage;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** The divine troops of a guild war (TroopEntry rows): bought troops show their unit and count. */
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
		for (int i = items.size() - 1; i >= 0; i--)
			if (((TroopEntry) items.get(i)).getTroop() != null)
				return unit((TroopEntry) items.get(i));
		return null;
	}

	private static BuildingInfo unit(TroopEntry e) {
		try {
			return (BuildingInfo) CacheManager.dungeonTable.getEntry(e.getTroop().getId());
		} catch (GameException ex) {
			return null;
		}
	}

	@Override
	public void bindView(View v, Object item, int position) {
		TroopEntry e = (TroopEntry) item;
		BuildingInfo u = e.getTroop() == null ? null : unit(e);
		ViewUtil.setText(v, R.id.name, u == null ? "神兵" : u.getName());
		ViewUtil.setText(v, R.id.count, e.getTroop() == null ? "LV" + info.getLevel() : "x" + e.getTroop().getCount());
	}
}
